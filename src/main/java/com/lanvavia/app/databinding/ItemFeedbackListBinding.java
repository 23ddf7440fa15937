/*
 * Binds the item_feedback_list resource: a RelativeLayout root with a nested RelativeLayout
 * relItem and the TypeTextViews tvContent, tvTime and tvTitle. Both inflate overloads end in bind.
 * bind looks up the four children by ID in declaration order and builds the binding only after all
 * of them are found, so no public field is ever null.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class ItemFeedbackListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relItem;

  @NonNull
  public final TypeTextView tvContent;

  @NonNull
  public final TypeTextView tvTime;

  @NonNull
  public final TypeTextView tvTitle;

  private ItemFeedbackListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relItem, @NonNull TypeTextView tvContent,
      @NonNull TypeTextView tvTime, @NonNull TypeTextView tvTitle) {
    this.rootView = rootView;
    this.relItem = relItem;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_list, parent, false);
    // attachToParent true with a null parent makes this call fail, so pass a container whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // relItem is found by ID under the root, so it is a separate view from the one getRoot
      // returns.
      id = R.id.relItem;
      RelativeLayout relItem = ViewBindings.findChildViewById(rootView, id);
      if (relItem == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TypeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TypeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the root itself to be a
      // RelativeLayout.
      return new ItemFeedbackListBinding((RelativeLayout) rootView, relItem, tvContent, tvTime,
          tvTitle);
    }
    // id still holds the failed lookup's ID, e.g. that of tvTime if tvContent was found but tvTime
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

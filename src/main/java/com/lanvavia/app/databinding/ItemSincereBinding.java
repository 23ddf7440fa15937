/*
 * Binds the item_sincere layout, a RelativeLayout root with the children ivBg and tvContent. Both
 * inflate overloads produce the tree and pass its root to bind. bind resolves the two children and
 * returns them together with the root.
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

public final class ItemSincereBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so the lookup accepts a view of any class carrying this id.
   */
  @NonNull
  public final View ivBg;

  @NonNull
  public final TypeTextView tvContent;

  private ItemSincereBinding(@NonNull RelativeLayout rootView, @NonNull View ivBg,
      @NonNull TypeTextView tvContent) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSincereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSincereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sincere, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSincereBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.ivBg;
      View ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TypeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when both ids resolve; the root must be a RelativeLayout or the cast throws.
      return new ItemSincereBinding((RelativeLayout) rootView, ivBg, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For a root missing tvContent, the message ends with id/tvContent. A missing ivBg is reported
    // instead when both are absent, since it is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

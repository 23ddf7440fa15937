/*
 * Holds the views of the chat_classics_footer layout, with a LinearLayout root that also serves as
 * llClassics. Inflating runs bind, which looks up ivArrow, then casts the root, then looks up
 * srl_classics_progress, srl_classics_title and vSpace. A missing child stops bind with a
 * NullPointerException naming its resource. Fields srlClassicsProgress and srlClassicsTitle follow
 * the underscore resource names in camel case.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;

public final class ChatClassicsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llClassics;

  @NonNull
  public final ImageView srlClassicsProgress;

  @NonNull
  public final TextView srlClassicsTitle;

  @NonNull
  public final View vSpace;

  private ChatClassicsFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llClassics, @NonNull ImageView srlClassicsProgress,
      @NonNull TextView srlClassicsTitle, @NonNull View vSpace) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llClassics = llClassics;
    this.srlClassicsProgress = srlClassicsProgress;
    this.srlClassicsTitle = srlClassicsTitle;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatClassicsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatClassicsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the root is added to it below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_classics_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatClassicsFooterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The id is assigned ahead of each lookup, so the error names the first child that is absent.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // llClassics is the root, not a child; the cast runs after the ivArrow lookup, so a wrong
      // root type surfaces as ClassCastException only if ivArrow was found.
      LinearLayout llClassics = (LinearLayout) rootView;

      id = R.id.srl_classics_progress;
      ImageView srlClassicsProgress = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsProgress == null) {
        break missingId;
      }

      id = R.id.srl_classics_title;
      TextView srlClassicsTitle = ViewBindings.findChildViewById(rootView, id);
      if (srlClassicsTitle == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      // Here all four looked-up children are non-null, and the root is stored both as rootView and
      // as llClassics.
      return new ChatClassicsFooterBinding((LinearLayout) rootView, ivArrow, llClassics,
          srlClassicsProgress, srlClassicsTitle, vSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

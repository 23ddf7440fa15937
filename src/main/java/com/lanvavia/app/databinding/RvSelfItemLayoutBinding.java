/*
 * Binds the rv_self_item_layout layout, a FrameLayout root with one TypeTextView child, to typed
 * fields. The one-argument inflate passes no parent. Both inflate methods then end in bind, which
 * requires tvQuestion to be present.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class RvSelfItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TypeTextView tvQuestion;

  private RvSelfItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TypeTextView tvQuestion) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSelfItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSelfItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the new view detached while still using the parent for layout
    // parameters. Attachment happens only through addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.rv_self_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSelfItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing tvQuestion leaves id at R.id.tvQuestion and jumps to the exception that names it.
    missingId: {
      id = R.id.tvQuestion;
      TypeTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new RvSelfItemLayoutBinding((FrameLayout) rootView, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

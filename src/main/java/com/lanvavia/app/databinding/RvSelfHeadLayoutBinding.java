/*
 * Binds the rv_self_head_layout layout, a FrameLayout root with a single TypeTextView, to typed
 * fields. Both inflate methods end in bind, which resolves tvHead before constructing the binding.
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

public final class RvSelfHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TypeTextView tvHead;

  private RvSelfHeadLayoutBinding(@NonNull FrameLayout rootView, @NonNull TypeTextView tvHead) {
    this.rootView = rootView;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvSelfHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvSelfHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent shapes the layout parameters, but attaching is deferred to addView below.
    // That call requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.rv_self_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvSelfHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If tvHead is absent, the break skips construction and the exception reports the resource
    // name of R.id.tvHead.
    missingId: {
      id = R.id.tvHead;
      TypeTextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new RvSelfHeadLayoutBinding((FrameLayout) rootView, tvHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

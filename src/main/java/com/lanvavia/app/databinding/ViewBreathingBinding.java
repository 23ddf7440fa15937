/*
 * Wraps the view_breathing layout, a FrameLayout root holding a single ImageView, and exposes that
 * ImageView. The inflate overloads create the view tree and pass it to bind. bind requires
 * ivBreathing to be present and otherwise throws with that view's resource name.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;

public final class ViewBreathingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBreathing;

  private ViewBreathingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBreathing) {
    this.rootView = rootView;
    this.ivBreathing = ivBreathing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBreathingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBreathingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds to parent only when asked, so root is always the
    // layout's own view.
    View root = inflater.inflate(R.layout.view_breathing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBreathingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a failure here is the only way to reach the exception below.
      id = R.id.ivBreathing;
      ImageView ivBreathing = ViewBindings.findChildViewById(rootView, id);
      if (ivBreathing == null) {
        break missingId;
      }

      return new ViewBreathingBinding((FrameLayout) rootView, ivBreathing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

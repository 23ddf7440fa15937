/*
 * Binds the view_art_layout layout, whose only named view is its LinearLayout root, exposed both
 * through getRoot() and as llMain. bind does no child lookups, so unlike the other bindings it has
 * no missing-id path. It can fail only on a null root or on a root that is not a LinearLayout.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvavia.app.R;

public final class ViewArtLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  private ViewArtLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain) {
    this.rootView = rootView;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView below attaches the view only when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_art_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArtLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so this explicit test turns a null
    // argument into a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here, and llMain is the same
    // object as the root.
    LinearLayout llMain = (LinearLayout) rootView;

    return new ViewArtLayoutBinding((LinearLayout) rootView, llMain);
  }
}

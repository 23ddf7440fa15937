/*
 * Binds the view_image_loading tree, a FrameLayout root exposed both through getRoot and as
 * flRoot, to its one required child ivLoading.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;

public final class ViewImageLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivLoading;

  private ViewImageLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivLoading) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivLoading = ivLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is a separate addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_image_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageLoadingBinding bind(@NonNull View rootView) {
    // findChildViewById looks only below the root, so the root is taken by cast; this runs before
    // the lookup, so a wrong root type fails with ClassCastException first.
    FrameLayout flRoot = (FrameLayout) rootView;

    int id = R.id.ivLoading;
    ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
    // With a single child there is no label block; the absent ID is reported directly, as a name
    // ending in :id/ivLoading.
    if (ivLoading == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewImageLoadingBinding((FrameLayout) rootView, flRoot, ivLoading);
  }
}

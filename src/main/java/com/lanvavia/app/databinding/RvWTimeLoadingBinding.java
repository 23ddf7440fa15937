/*
 * Binds the rv_w_time_loading layout, whose root FrameLayout is also the flShimmer view. The
 * inflate overloads inflate the layout detached, add it to the parent only when asked, and pass
 * the root to bind. bind does no child lookup; it only checks for null and casts.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvavia.app.R;

/**
 * A view Binding object class for the layout file rv_w_time_loading.xml.
 */
public final class RvWTimeLoadingBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /**
   * The view for the {@code @+id/flShimmer} ID value.
   */
  @NonNull public final FrameLayout flShimmer;

  /**
   * Both arguments come from bind as the same FrameLayout, so rootView and flShimmer are one
   * object.
   */
  private RvWTimeLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flShimmer) {
    this.rootView = rootView;
    this.flShimmer = flShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvWTimeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvWTimeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.rv_w_time_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvWTimeLoadingBinding bind(@NonNull View rootView) {
    // An explicit check, because no id lookup runs that would otherwise fail on a null root; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flShimmer is the root itself, not a child. Anything done through it, such as a visibility
    // change, affects the whole layout, and a root that is not a FrameLayout fails here with
    // ClassCastException.
    FrameLayout flShimmer = (FrameLayout) rootView;

    return new RvWTimeLoadingBinding((FrameLayout) rootView, flShimmer);
  }
}

/*
 * Binds the rv_heart_loading layout, whose RelativeLayout root is also exposed as flShimmer. The
 * root holds five frame containers, a state row, two shimmer containers and two line views.
 * inflate creates the layout, attaches it only on request, and hands the root to bind. bind looks
 * up ten child views by id in field order, taking flShimmer directly from the root. The first
 * lookup that returns null breaks out of the labelled block, and a NullPointerException names that
 * id. The binding is built only when every lookup succeeds.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class RvHeartLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flHigh;

  @NonNull
  public final FrameLayout flLow;

  @NonNull
  public final FrameLayout flNotTest;

  @NonNull
  public final FrameLayout flNothing;

  @NonNull
  public final FrameLayout flSecondary;

  @NonNull
  public final RelativeLayout flShimmer;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final ShimmerLayout slState;

  @NonNull
  public final ShimmerLayout slTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vMedianLine;

  private RvHeartLoadingBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flHigh,
      @NonNull FrameLayout flLow, @NonNull FrameLayout flNotTest, @NonNull FrameLayout flNothing,
      @NonNull FrameLayout flSecondary, @NonNull RelativeLayout flShimmer,
      @NonNull LinearLayout llState, @NonNull ShimmerLayout slState, @NonNull ShimmerLayout slTitle,
      @NonNull View vLine, @NonNull View vMedianLine) {
    this.rootView = rootView;
    this.flHigh = flHigh;
    this.flLow = flLow;
    this.flNotTest = flNotTest;
    this.flNothing = flNothing;
    this.flSecondary = flSecondary;
    this.flShimmer = flShimmer;
    this.llState = llState;
    this.slState = slState;
    this.slTitle = slTitle;
    this.vLine = vLine;
    this.vMedianLine = vMedianLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvHeartLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHeartLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, and the root is added afterwards only when asked. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_heart_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHeartLoadingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      // Each lookup sets id first. For example, if flNotTest is missing, flHigh and flLow succeed,
      // the break happens at the third lookup, and the message names flNotTest.
      id = R.id.flHigh;
      FrameLayout flHigh = ViewBindings.findChildViewById(rootView, id);
      if (flHigh == null) {
        break missingId;
      }

      id = R.id.flLow;
      FrameLayout flLow = ViewBindings.findChildViewById(rootView, id);
      if (flLow == null) {
        break missingId;
      }

      id = R.id.flNotTest;
      FrameLayout flNotTest = ViewBindings.findChildViewById(rootView, id);
      if (flNotTest == null) {
        break missingId;
      }

      id = R.id.flNothing;
      FrameLayout flNothing = ViewBindings.findChildViewById(rootView, id);
      if (flNothing == null) {
        break missingId;
      }

      id = R.id.flSecondary;
      FrameLayout flSecondary = ViewBindings.findChildViewById(rootView, id);
      if (flSecondary == null) {
        break missingId;
      }

      // flShimmer is the root itself, cast rather than looked up, so it can never be the missing
      // view. id keeps its last value, and the next lookup overwrites it.
      RelativeLayout flShimmer = (RelativeLayout) rootView;

      id = R.id.llState;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      // The shimmer containers are assigned to the ShimmerLayout type, so a view with this id of
      // another class fails with ClassCastException.
      id = R.id.slState;
      ShimmerLayout slState = ViewBindings.findChildViewById(rootView, id);
      if (slState == null) {
        break missingId;
      }

      id = R.id.slTitle;
      ShimmerLayout slTitle = ViewBindings.findChildViewById(rootView, id);
      if (slTitle == null) {
        break missingId;
      }

      // Both line views are typed as plain View, so any view class with these ids passes.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vMedianLine;
      View vMedianLine = ViewBindings.findChildViewById(rootView, id);
      if (vMedianLine == null) {
        break missingId;
      }

      // The root is cast again, so rootView and flShimmer refer to the same object.
      return new RvHeartLoadingBinding((RelativeLayout) rootView, flHigh, flLow, flNotTest,
          flNothing, flSecondary, flShimmer, llState, slState, slTitle, vLine, vMedianLine);
    }
    // Reached only through a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds heart_change_view, a FrameLayout root with four required children: a MagicIndicator, two
 * ImageViews and a CleverRecyclerView. inflate creates the tree and calls bind. bind resolves the
 * four ids in order and either builds the binding or throws a NullPointerException carrying the
 * resource name of the first id it failed to find.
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
import com.telnotec.view.crvlibrary.CleverRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("unchecked") public final class HeartChangeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MagicIndicator chartIndicator;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivLineClose;

  @NonNull
  public final CleverRecyclerView rvHeartChart;

  /**
   * Private, so the only route to an instance is bind, which guarantees all four views are
   * non-null.
   */
  private HeartChangeViewBinding(@NonNull FrameLayout rootView,
      @NonNull MagicIndicator chartIndicator, @NonNull ImageView ivBlur,
      @NonNull ImageView ivLineClose, @NonNull CleverRecyclerView rvHeartChart) {
    this.rootView = rootView;
    this.chartIndicator = chartIndicator;
    this.ivBlur = ivBlur;
    this.ivLineClose = ivLineClose;
    this.rvHeartChart = rvHeartChart;
  }

  /**
   * Exposes the root as a FrameLayout instead of a plain View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root's XML layout params are not applied and the view stays
   * detached.
   */
  @NonNull
  public static HeartChangeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartChangeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that bind receives the layout root; the parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.heart_change_view, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartChangeViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Example: with chartIndicator present and ivBlur missing, id equals R.id.ivBlur at the break,
    // ivLineClose and rvHeartChart are skipped, and the message names ivBlur.
    missingId: {
      id = R.id.chartIndicator;
      MagicIndicator chartIndicator = ViewBindings.findChildViewById(rootView, id);
      if (chartIndicator == null) {
        break missingId;
      }

      id = R.id.ivBlur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.ivLineClose;
      ImageView ivLineClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLineClose == null) {
        break missingId;
      }

      id = R.id.rvHeartChart;
      CleverRecyclerView rvHeartChart = ViewBindings.findChildViewById(rootView, id);
      if (rvHeartChart == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here rather than the
      // missing-view error.
      return new HeartChangeViewBinding((FrameLayout) rootView, chartIndicator, ivBlur, ivLineClose,
          rvHeartChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

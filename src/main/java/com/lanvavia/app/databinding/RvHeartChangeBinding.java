/*
 * Binds the rv_heart_change layout. Its RelativeLayout root holds six child views: a heart line
 * chart, two image views, a nested header RelativeLayout and two text views. inflate creates the
 * layout, attaches it only on request, and then calls bind. bind looks up each child by id in
 * field order. The first lookup that returns null stops the search and raises a
 * NullPointerException naming that id. Only when all six are found is the binding built.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.person.wcyx.chart.HeartLineChart;
import com.telnotec.specialtext.SpecialTextView;

public final class RvHeartChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeartLineChart heartLineView;

  @NonNull
  public final ImageView ivHeartLevel;

  @NonNull
  public final ImageView ivLineClose;

  @NonNull
  public final RelativeLayout rlHeadLayout;

  @NonNull
  public final SpecialTextView tvHeart;

  @NonNull
  public final TypeTextView tvHeartLevel;

  private RvHeartChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull HeartLineChart heartLineView, @NonNull ImageView ivHeartLevel,
      @NonNull ImageView ivLineClose, @NonNull RelativeLayout rlHeadLayout,
      @NonNull SpecialTextView tvHeart, @NonNull TypeTextView tvHeartLevel) {
    this.rootView = rootView;
    this.heartLineView = heartLineView;
    this.ivHeartLevel = ivHeartLevel;
    this.ivLineClose = ivLineClose;
    this.rlHeadLayout = rlHeadLayout;
    this.tvHeart = tvHeart;
    this.tvHeartLevel = tvHeartLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvHeartChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHeartChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.rv_heart_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHeartChangeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it names the first view not found.
      // For example, if ivLineClose is absent, heartLineView and ivHeartLevel succeed, and the
      // message names ivLineClose.
      id = R.id.heartLineView;
      HeartLineChart heartLineView = ViewBindings.findChildViewById(rootView, id);
      if (heartLineView == null) {
        break missingId;
      }

      id = R.id.ivHeartLevel;
      ImageView ivHeartLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartLevel == null) {
        break missingId;
      }

      id = R.id.ivLineClose;
      ImageView ivLineClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLineClose == null) {
        break missingId;
      }

      id = R.id.rlHeadLayout;
      // rlHeadLayout is a child RelativeLayout found by id, distinct from the root.
      RelativeLayout rlHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadLayout == null) {
        break missingId;
      }

      id = R.id.tvHeart;
      // findChildViewById's result is assigned to the declared type, so a view with this id but a
      // different class fails with ClassCastException.
      SpecialTextView tvHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvHeart == null) {
        break missingId;
      }

      id = R.id.tvHeartLevel;
      TypeTextView tvHeartLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartLevel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with another root type fails here.
      return new RvHeartChangeBinding((RelativeLayout) rootView, heartLineView, ivHeartLevel,
          ivLineClose, rlHeadLayout, tvHeart, tvHeartLevel);
    }
    // Reached only through a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

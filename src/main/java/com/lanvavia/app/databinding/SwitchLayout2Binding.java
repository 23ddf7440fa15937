/*
 * Binds the switch_layout2 layout: a FrameLayout root, also exposed as flRoot, and three
 * RoundedImageView children named ivBlue, ivGray and ivSwitchBt. inflate inflates the layout
 * unattached, adds it to the parent only when attachToParent is true, and then delegates to bind.
 * bind looks the children up in that order and throws NullPointerException naming the first
 * missing id.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanvavia.app.R;

public final class SwitchLayout2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final RoundedImageView ivBlue;

  @NonNull
  public final RoundedImageView ivGray;

  @NonNull
  public final RoundedImageView ivSwitchBt;

  private SwitchLayout2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull RoundedImageView ivBlue, @NonNull RoundedImageView ivGray,
      @NonNull RoundedImageView ivSwitchBt) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivBlue = ivBlue;
    this.ivGray = ivGray;
    this.ivSwitchBt = ivSwitchBt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching is done by addView below, which throws if parent is
    // null.
    View root = inflater.inflate(R.layout.switch_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchLayout2Binding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before a single child is searched.
    FrameLayout flRoot = (FrameLayout) rootView;

    int id;
    missingId: {
      // Each lookup must return a RoundedImageView. Once one fails, the remaining ids are not
      // searched.
      id = R.id.ivBlue;
      RoundedImageView ivBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue == null) {
        break missingId;
      }

      id = R.id.ivGray;
      RoundedImageView ivGray = ViewBindings.findChildViewById(rootView, id);
      if (ivGray == null) {
        break missingId;
      }

      id = R.id.ivSwitchBt;
      RoundedImageView ivSwitchBt = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchBt == null) {
        break missingId;
      }

      // The first two arguments are the same view, so getRoot() and flRoot refer to one object.
      return new SwitchLayout2Binding((FrameLayout) rootView, flRoot, ivBlue, ivGray, ivSwitchBt);
    }
    // id holds whichever of the three lookups failed. If only ivSwitchBt is absent, it is
    // R.id.ivSwitchBt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

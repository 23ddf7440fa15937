/*
 * Wraps the pop-layer layout R.layout.view_pop_layer_layout, whose root must be a FrameLayout, and
 * holds typed references to four child views found by id. Both inflate overloads end in bind. bind
 * looks up each child in a fixed order, then either builds the binding or throws an exception
 * naming the first id it could not find. The binding keeps no other state, so a newly inflated
 * hierarchy needs its own bind call.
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
import com.lanvavia.app.ui.view.LoadingShipView;
import com.lanvavia.app.ui.view.wcyx.DoubleMenuView;
import com.lanvavia.app.ui.view.wcyx.MultiMenuView;

public final class ViewPopLayerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DoubleMenuView doubleView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LoadingShipView loadingShip;

  @NonNull
  public final MultiMenuView multiMenu;

  private ViewPopLayerLayoutBinding(@NonNull FrameLayout rootView, @NonNull DoubleMenuView doubleView,
      @NonNull ImageView ivBackground, @NonNull LoadingShipView loadingShip,
      @NonNull MultiMenuView multiMenu) {
    this.rootView = rootView;
    this.doubleView = doubleView;
    this.ivBackground = ivBackground;
    this.loadingShip = loadingShip;
    this.multiMenu = multiMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root then gets no layout params from any container, and its own
   * layout_* attributes are not applied until a caller adds it somewhere.
   */
  @NonNull
  public static ViewPopLayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopLayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params shape the root. Attaching is always done
    // by the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pop_layer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopLayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so after any break id still holds the view that
    // failed. For example, if loadingShip is absent the message names it, such as
    // com.lanvavia.app:id/loadingShip, even when multiMenu is missing as well.
    missingId: {
      id = R.id.doubleView;
      DoubleMenuView doubleView = ViewBindings.findChildViewById(rootView, id);
      if (doubleView == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.loadingShip;
      LoadingShipView loadingShip = ViewBindings.findChildViewById(rootView, id);
      if (loadingShip == null) {
        break missingId;
      }

      id = R.id.multiMenu;
      MultiMenuView multiMenu = ViewBindings.findChildViewById(rootView, id);
      if (multiMenu == null) {
        break missingId;
      }

      return new ViewPopLayerLayoutBinding((FrameLayout) rootView, doubleView, ivBackground,
          loadingShip, multiMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

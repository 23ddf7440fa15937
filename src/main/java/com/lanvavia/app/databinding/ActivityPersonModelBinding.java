/*
 * Gives typed access to the views of the activity_person_model layout, so callers don't need
 * repeated ID lookups. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up each required child by ID and stops at the first one that is absent, reporting it by
 * resource name. Otherwise it hands every reference to the private constructor, and the final
 * fields are set once for that one view tree.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.LoadingShipView;
import com.lanvavia.app.ui.view.NoScrollViewPager;
import com.lanvavia.app.ui.view.commview.BaseTitleBar;
import com.lanvavia.app.ui.view.person.wcyx.chart.HeartChangeLayout;
import com.lanvavia.app.ui.view.practice.FramePracticeLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPersonModelBinding implements ViewBinding {
  @NonNull
  private final FramePracticeLayout rootView;

  @NonNull
  public final AppBarLayout coordinator;

  @NonNull
  public final HeartChangeLayout heartLayout;

  @NonNull
  public final LinearLayout llBehaviorHead;

  @NonNull
  public final LoadingShipView loadingShip;

  @NonNull
  public final MagicIndicator modelIndicator;

  /**
   * This is the same object as the private root returned by getRoot. bind takes it from the root
   * by a cast, not by an ID lookup.
   */
  @NonNull
  public final FramePracticeLayout plMain;

  @NonNull
  public final NoScrollViewPager svpModel;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityPersonModelBinding(@NonNull FramePracticeLayout rootView,
      @NonNull AppBarLayout coordinator, @NonNull HeartChangeLayout heartLayout,
      @NonNull LinearLayout llBehaviorHead, @NonNull LoadingShipView loadingShip,
      @NonNull MagicIndicator modelIndicator, @NonNull FramePracticeLayout plMain,
      @NonNull NoScrollViewPager svpModel, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.heartLayout = heartLayout;
    this.llBehaviorHead = llBehaviorHead;
    this.loadingShip = loadingShip;
    this.modelIndicator = modelIndicator;
    this.plMain = plMain;
    this.svpModel = svpModel;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FramePracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root gets layout parameters from it, and
   * attaching is done afterwards by addView. That call needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityPersonModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonModelBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the latest lookup, so breaking out of this labeled block leaves it
    // naming the view that was not found. For example, if heartLayout is absent, the exception
    // reports the resource name of R.id.heartLayout and the later lookups never run.
    missingId: {
      id = R.id.coordinator;
      AppBarLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.heartLayout;
      HeartChangeLayout heartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.llBehaviorHead;
      LinearLayout llBehaviorHead = ViewBindings.findChildViewById(rootView, id);
      if (llBehaviorHead == null) {
        break missingId;
      }

      id = R.id.loadingShip;
      LoadingShipView loadingShip = ViewBindings.findChildViewById(rootView, id);
      if (loadingShip == null) {
        break missingId;
      }

      id = R.id.modelIndicator;
      MagicIndicator modelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (modelIndicator == null) {
        break missingId;
      }

      // plMain is the root itself, so it needs no lookup and can never be reported missing. A root
      // of any other type fails this cast with a ClassCastException instead.
      FramePracticeLayout plMain = (FramePracticeLayout) rootView;

      id = R.id.svpModel;
      NoScrollViewPager svpModel = ViewBindings.findChildViewById(rootView, id);
      if (svpModel == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityPersonModelBinding((FramePracticeLayout) rootView, coordinator, heartLayout,
          llBehaviorHead, loadingShip, modelIndicator, plMain, svpModel, titleBar);
    }
    // Reached only through a break, after a required child was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_rest_intro layout: a scrolling tip area, its
 * container, a title bar and two text views. inflate creates the layout and passes its root to
 * bind. bind finds each required child by ID, and stops with an exception naming the first one
 * absent. Only when all are present does it build the binding around the root.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.BaseTitleBar;
import com.lanvavia.app.ui.view.practice.LinearPracticeLayout;

public final class ActivityRestIntroBinding implements ViewBinding {
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final NestedScrollView nsTip;

  @NonNull
  public final RelativeLayout relTip;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TypeTextView tvSetting;

  @NonNull
  public final TypeTextView tvTipTitle;

  private ActivityRestIntroBinding(@NonNull LinearPracticeLayout rootView,
      @NonNull NestedScrollView nsTip, @NonNull RelativeLayout relTip,
      @NonNull BaseTitleBar titleBar, @NonNull TypeTextView tvSetting,
      @NonNull TypeTextView tvTipTitle) {
    this.rootView = rootView;
    this.nsTip = nsTip;
    this.relTip = relTip;
    this.titleBar = titleBar;
    this.tvSetting = tvSetting;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so a null parent is allowed only when
   * attachToParent is false.
   */
  @NonNull
  public static ActivityRestIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rest_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestIntroBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in order, with id updated before each. If relTip is the first one
    // absent, the thrown message carries the resource name of R.id.relTip.
    missingId: {
      id = R.id.nsTip;
      NestedScrollView nsTip = ViewBindings.findChildViewById(rootView, id);
      if (nsTip == null) {
        break missingId;
      }

      id = R.id.relTip;
      RelativeLayout relTip = ViewBindings.findChildViewById(rootView, id);
      if (relTip == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TypeTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      TypeTextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a root of the wrong type fails here with a
      // ClassCastException only once every child has been found.
      return new ActivityRestIntroBinding((LinearPracticeLayout) rootView, nsTip, relTip, titleBar,
          tvSetting, tvTipTitle);
    }
    // Only reached by a break, so id names the child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_navigation layout, whose RelativeLayout root holds nineteen required children:
 * eight FrameLayouts, one ImageView, five TypeTextViews and five plain Views. inflate creates the
 * tree and defers to bind, which resolves each child by id in a fixed order and either returns a
 * binding holding all of them or throws naming the first id it could not find. The binding keeps
 * no state beyond these final references, and bind builds a new one on every call.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class ViewNavigationBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it with its concrete RelativeLayout type rather
   * than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBoat;

  @NonNull
  public final FrameLayout flBoatBg;

  @NonNull
  public final FrameLayout flBoatLayout;

  @NonNull
  public final FrameLayout flCommonStudy;

  @NonNull
  public final FrameLayout flCourse;

  @NonNull
  public final FrameLayout flDaily;

  @NonNull
  public final FrameLayout flSelfStudy;

  @NonNull
  public final FrameLayout flService;

  @NonNull
  public final ImageView ivBoat;

  @NonNull
  public final TypeTextView tvCommonStudy;

  @NonNull
  public final TypeTextView tvCourse;

  @NonNull
  public final TypeTextView tvDaily;

  @NonNull
  public final TypeTextView tvSelfStudy;

  @NonNull
  public final TypeTextView tvService;

  /**
   * The five Remind fields are typed as plain View, so callers get only View methods, such as
   * setVisibility, without a cast.
   */
  @NonNull
  public final View vCommonRemind;

  @NonNull
  public final View vCourseRemind;

  @NonNull
  public final View vDailyRemind;

  @NonNull
  public final View vSelfRemind;

  @NonNull
  public final View vServiceRemind;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so every field is
   * non-null once a binding exists.
   */
  private ViewNavigationBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flBoat,
      @NonNull FrameLayout flBoatBg, @NonNull FrameLayout flBoatLayout,
      @NonNull FrameLayout flCommonStudy, @NonNull FrameLayout flCourse,
      @NonNull FrameLayout flDaily, @NonNull FrameLayout flSelfStudy,
      @NonNull FrameLayout flService, @NonNull ImageView ivBoat,
      @NonNull TypeTextView tvCommonStudy, @NonNull TypeTextView tvCourse,
      @NonNull TypeTextView tvDaily, @NonNull TypeTextView tvSelfStudy,
      @NonNull TypeTextView tvService, @NonNull View vCommonRemind, @NonNull View vCourseRemind,
      @NonNull View vDailyRemind, @NonNull View vSelfRemind, @NonNull View vServiceRemind) {
    this.rootView = rootView;
    this.flBoat = flBoat;
    this.flBoatBg = flBoatBg;
    this.flBoatLayout = flBoatLayout;
    this.flCommonStudy = flCommonStudy;
    this.flCourse = flCourse;
    this.flDaily = flDaily;
    this.flSelfStudy = flSelfStudy;
    this.flService = flService;
    this.ivBoat = ivBoat;
    this.tvCommonStudy = tvCommonStudy;
    this.tvCourse = tvCourse;
    this.tvDaily = tvDaily;
    this.tvSelfStudy = tvSelfStudy;
    this.tvService = tvService;
    this.vCommonRemind = vCommonRemind;
    this.vCourseRemind = vCourseRemind;
    this.vDailyRemind = vDailyRemind;
    this.vSelfRemind = vSelfRemind;
    this.vServiceRemind = vServiceRemind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no layout parameters from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static ViewNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout parameters suited to that parent
    // while the attach itself is left to the next step, so the view is never added twice.
    View root = inflater.inflate(R.layout.view_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, and that order decides the message: if both flBoat and
      // vServiceRemind were absent, id would still hold R.id.flBoat when the block is left, so
      // only flBoat is named.
      id = R.id.flBoat;
      // findChildViewById is generic, so the result is cast to FrameLayout by the assignment; a
      // view of another class under this id raises ClassCastException rather than breaking out to
      // the missing-view exception.
      FrameLayout flBoat = ViewBindings.findChildViewById(rootView, id);
      if (flBoat == null) {
        break missingId;
      }

      id = R.id.flBoatBg;
      FrameLayout flBoatBg = ViewBindings.findChildViewById(rootView, id);
      if (flBoatBg == null) {
        break missingId;
      }

      id = R.id.flBoatLayout;
      FrameLayout flBoatLayout = ViewBindings.findChildViewById(rootView, id);
      if (flBoatLayout == null) {
        break missingId;
      }

      id = R.id.flCommonStudy;
      FrameLayout flCommonStudy = ViewBindings.findChildViewById(rootView, id);
      if (flCommonStudy == null) {
        break missingId;
      }

      id = R.id.flCourse;
      FrameLayout flCourse = ViewBindings.findChildViewById(rootView, id);
      if (flCourse == null) {
        break missingId;
      }

      id = R.id.flDaily;
      FrameLayout flDaily = ViewBindings.findChildViewById(rootView, id);
      if (flDaily == null) {
        break missingId;
      }

      id = R.id.flSelfStudy;
      FrameLayout flSelfStudy = ViewBindings.findChildViewById(rootView, id);
      if (flSelfStudy == null) {
        break missingId;
      }

      id = R.id.flService;
      FrameLayout flService = ViewBindings.findChildViewById(rootView, id);
      if (flService == null) {
        break missingId;
      }

      id = R.id.ivBoat;
      ImageView ivBoat = ViewBindings.findChildViewById(rootView, id);
      if (ivBoat == null) {
        break missingId;
      }

      id = R.id.tvCommonStudy;
      TypeTextView tvCommonStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonStudy == null) {
        break missingId;
      }

      id = R.id.tvCourse;
      TypeTextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tvDaily;
      TypeTextView tvDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tvSelfStudy;
      TypeTextView tvSelfStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfStudy == null) {
        break missingId;
      }

      id = R.id.tvService;
      TypeTextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.vCommonRemind;
      View vCommonRemind = ViewBindings.findChildViewById(rootView, id);
      if (vCommonRemind == null) {
        break missingId;
      }

      id = R.id.vCourseRemind;
      View vCourseRemind = ViewBindings.findChildViewById(rootView, id);
      if (vCourseRemind == null) {
        break missingId;
      }

      id = R.id.vDailyRemind;
      View vDailyRemind = ViewBindings.findChildViewById(rootView, id);
      if (vDailyRemind == null) {
        break missingId;
      }

      id = R.id.vSelfRemind;
      View vSelfRemind = ViewBindings.findChildViewById(rootView, id);
      if (vSelfRemind == null) {
        break missingId;
      }

      id = R.id.vServiceRemind;
      View vServiceRemind = ViewBindings.findChildViewById(rootView, id);
      if (vServiceRemind == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the cast assumes the layout's
      // top element is a RelativeLayout.
      return new ViewNavigationBinding((RelativeLayout) rootView, flBoat, flBoatBg, flBoatLayout,
          flCommonStudy, flCourse, flDaily, flSelfStudy, flService, ivBoat, tvCommonStudy,
          tvCourse, tvDaily, tvSelfStudy, tvService, vCommonRemind, vCourseRemind, vDailyRemind,
          vSelfRemind, vServiceRemind);
    }
    // getResourceName gives the id in package:type/name form for the message, such as
    // "com.lanvavia.app:id/flBoat".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means bind never yields a partial binding; the labelled
    // block and this local string can both be called missingId because labels live in their own
    // namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

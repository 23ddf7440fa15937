/*
 * Binds the view_self_study layout to typed view references. Either inflate overload inflates the
 * layout and passes its root to bind. bind looks up twenty named descendants in a fixed order and
 * throws a NullPointerException naming the first absent ID; otherwise it builds an immutable
 * holder whose public fields and getRoot give direct access to the views. The layout's root must
 * be a FrameLayout, because bind casts it to that type and getRoot returns it. Lookups stop at the
 * first miss, so a single call reports at most one missing ID even when several are absent.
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

import com.github.mikephil.charting.charts.LineChart;
import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.telnotec.specialtext.SpecialTextView;

/**
 * Implementing ViewBinding lets code that holds only the interface still reach the root view
 * through getRoot.
 */
public final class ViewSelfStudyBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and reached only through getRoot, which narrows the
   * return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCourseClose;

  /**
   * Both LineChart fields are MPAndroidChart charts; bind refuses to construct the holder if
   * either ID is absent, so callers can configure them without null checks.
   */
  @NonNull
  public final LineChart lcCourse;

  @NonNull
  public final LineChart lcTwelve;

  @NonNull
  public final RelativeLayout rlPositive;

  @NonNull
  public final RelativeLayout rlReverse;

  @NonNull
  public final TypeTextView tvCourse2;

  /**
   * tvCurrentTime is the only SpecialTextView here, and the other text fields are TypeTextView; if
   * the layout changes an element to a different class, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SpecialTextView tvCurrentTime;

  @NonNull
  public final TypeTextView tvDayStudy;

  @NonNull
  public final TypeTextView tvExplain;

  @NonNull
  public final TypeTextView tvMonth;

  @NonNull
  public final TypeTextView tvMoreStudy;

  @NonNull
  public final TypeTextView tvSelfStudy;

  @NonNull
  public final TypeTextView tvSelfStudyTime;

  @NonNull
  public final TypeTextView tvType;

  @NonNull
  public final TypeTextView tvWeek;

  @NonNull
  public final View vLine5;

  @NonNull
  public final View vLine6;

  @NonNull
  public final View vLine7;

  @NonNull
  public final View vLineCourse;

  @NonNull
  public final View vLineData;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ViewSelfStudyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCourseClose,
      @NonNull LineChart lcCourse, @NonNull LineChart lcTwelve, @NonNull RelativeLayout rlPositive,
      @NonNull RelativeLayout rlReverse, @NonNull TypeTextView tvCourse2,
      @NonNull SpecialTextView tvCurrentTime, @NonNull TypeTextView tvDayStudy,
      @NonNull TypeTextView tvExplain, @NonNull TypeTextView tvMonth,
      @NonNull TypeTextView tvMoreStudy, @NonNull TypeTextView tvSelfStudy,
      @NonNull TypeTextView tvSelfStudyTime, @NonNull TypeTextView tvType,
      @NonNull TypeTextView tvWeek, @NonNull View vLine5, @NonNull View vLine6,
      @NonNull View vLine7, @NonNull View vLineCourse, @NonNull View vLineData) {
    this.rootView = rootView;
    this.ivCourseClose = ivCourseClose;
    this.lcCourse = lcCourse;
    this.lcTwelve = lcTwelve;
    this.rlPositive = rlPositive;
    this.rlReverse = rlReverse;
    this.tvCourse2 = tvCourse2;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDayStudy = tvDayStudy;
    this.tvExplain = tvExplain;
    this.tvMonth = tvMonth;
    this.tvMoreStudy = tvMoreStudy;
    this.tvSelfStudy = tvSelfStudy;
    this.tvSelfStudyTime = tvSelfStudyTime;
    this.tvType = tvType;
    this.tvWeek = tvWeek;
    this.vLine5 = vLine5;
    this.vLine6 = vLine6;
    this.vLine7 = vLine7;
    this.vLineCourse = vLineCourse;
    this.vLineData = vLineData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelfStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelfStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. The parent, when given, only supplies LayoutParams, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.view_self_study, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelfStudyBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the error message names exactly the
    // view that was missing.
    int id;
    // Labelled block: each failed lookup breaks out to the throw after it and skips the
    // constructor, so reaching the return means all twenty views were found.
    missingId: {
      id = R.id.ivCourseClose;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view carries the ID.
      ImageView ivCourseClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseClose == null) {
        break missingId;
      }

      id = R.id.lcCourse;
      LineChart lcCourse = ViewBindings.findChildViewById(rootView, id);
      if (lcCourse == null) {
        break missingId;
      }

      id = R.id.lcTwelve;
      LineChart lcTwelve = ViewBindings.findChildViewById(rootView, id);
      if (lcTwelve == null) {
        break missingId;
      }

      id = R.id.rlPositive;
      RelativeLayout rlPositive = ViewBindings.findChildViewById(rootView, id);
      if (rlPositive == null) {
        break missingId;
      }

      id = R.id.rlReverse;
      RelativeLayout rlReverse = ViewBindings.findChildViewById(rootView, id);
      if (rlReverse == null) {
        break missingId;
      }

      id = R.id.tvCourse2;
      TypeTextView tvCourse2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse2 == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      SpecialTextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvDayStudy;
      TypeTextView tvDayStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvDayStudy == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TypeTextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TypeTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvMoreStudy;
      TypeTextView tvMoreStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreStudy == null) {
        break missingId;
      }

      id = R.id.tvSelfStudy;
      TypeTextView tvSelfStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfStudy == null) {
        break missingId;
      }

      id = R.id.tvSelfStudyTime;
      TypeTextView tvSelfStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfStudyTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TypeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TypeTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.vLine5;
      View vLine5 = ViewBindings.findChildViewById(rootView, id);
      if (vLine5 == null) {
        break missingId;
      }

      id = R.id.vLine6;
      View vLine6 = ViewBindings.findChildViewById(rootView, id);
      if (vLine6 == null) {
        break missingId;
      }

      id = R.id.vLine7;
      View vLine7 = ViewBindings.findChildViewById(rootView, id);
      if (vLine7 == null) {
        break missingId;
      }

      id = R.id.vLineCourse;
      View vLineCourse = ViewBindings.findChildViewById(rootView, id);
      if (vLineCourse == null) {
        break missingId;
      }

      id = R.id.vLineData;
      View vLineData = ViewBindings.findChildViewById(rootView, id);
      if (vLineData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ViewSelfStudyBinding((FrameLayout) rootView, ivCourseClose, lcCourse, lcTwelve,
          rlPositive, rlReverse, tvCourse2, tvCurrentTime, tvDayStudy, tvExplain, tvMonth,
          tvMoreStudy, tvSelfStudy, tvSelfStudyTime, tvType, tvWeek, vLine5, vLine6, vLine7,
          vLineCourse, vLineData);
    }
    // getResourceName turns the numeric ID into its package:type/entry form; for example, a
    // missing tvWeek gives com.lanvavia.app:id/tvWeek in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps view_course, whose FrameLayout root holds twenty-nine required child views. These are a
 * BarChart from MPAndroidChart, two CleverRecyclerViews, a SpecialTextView, twelve TypeTextViews,
 * an ImageView, four layouts and eight plain Views. The inflate overloads build the tree and
 * delegate to bind. bind resolves each child by ID in declaration order and stops at the first one
 * missing, reporting its resource name. Only after every child is found does it cast the root and
 * call the private constructor, so every field of an instance is non-null and never reassigned.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.telnotec.specialtext.SpecialTextView;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class ViewCourseBinding implements ViewBinding {
  /**
   * Not among the lookups; bind casts the view it was given, so getRoot() returns that same
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the reference is held; this class sets no data, axes or styling on the chart.
   */
  @NonNull
  public final BarChart bcData;

  @NonNull
  public final ImageView ivCourseClose;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final RelativeLayout rlMonth;

  @NonNull
  public final RelativeLayout rlPositive;

  /**
   * Field types follow the declared classes: rlReverse is a LinearLayout while rlMonth and
   * rlPositive are RelativeLayouts, so layout params and methods used on each must match.
   */
  @NonNull
  public final LinearLayout rlReverse;

  /**
   * bind only finds the two CleverRecyclerView fields and configures nothing on them.
   */
  @NonNull
  public final CleverRecyclerView rvCalendar;

  @NonNull
  public final CleverRecyclerView rvWeek;

  @NonNull
  public final TypeTextView tvCompleteCourse;

  @NonNull
  public final TypeTextView tvCourse;

  @NonNull
  public final TypeTextView tvCourse2;

  /**
   * The one SpecialTextView among the text fields; the others are TypeTextView, so code setting
   * text must use the right type.
   */
  @NonNull
  public final SpecialTextView tvCourseCount;

  @NonNull
  public final TypeTextView tvCourseCountTitle;

  @NonNull
  public final TypeTextView tvCourseRecord;

  @NonNull
  public final TypeTextView tvCurrentDate;

  @NonNull
  public final TypeTextView tvExplain;

  @NonNull
  public final TypeTextView tvMonth;

  @NonNull
  public final TypeTextView tvMoreCourse;

  @NonNull
  public final TypeTextView tvType;

  @NonNull
  public final TypeTextView tvUndoneCourse;

  @NonNull
  public final TypeTextView tvWeek;

  /**
   * The eight plain View fields from here to vLineData are looked up like the rest and are just as
   * required; a missing one aborts bind.
   */
  @NonNull
  public final View vCourseFalse;

  @NonNull
  public final View vCourseTrue;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLineCourse;

  @NonNull
  public final View vLineData;

  /**
   * Called only from bind after all twenty-nine lookups succeed; the argument order matches the
   * field order, so adding a view means changing the field list, this parameter list, the
   * assignments and bind together.
   */
  private ViewCourseBinding(@NonNull FrameLayout rootView, @NonNull BarChart bcData,
      @NonNull ImageView ivCourseClose, @NonNull LinearLayout llCalendar,
      @NonNull RelativeLayout rlMonth, @NonNull RelativeLayout rlPositive,
      @NonNull LinearLayout rlReverse, @NonNull CleverRecyclerView rvCalendar,
      @NonNull CleverRecyclerView rvWeek, @NonNull TypeTextView tvCompleteCourse,
      @NonNull TypeTextView tvCourse, @NonNull TypeTextView tvCourse2,
      @NonNull SpecialTextView tvCourseCount, @NonNull TypeTextView tvCourseCountTitle,
      @NonNull TypeTextView tvCourseRecord, @NonNull TypeTextView tvCurrentDate,
      @NonNull TypeTextView tvExplain, @NonNull TypeTextView tvMonth,
      @NonNull TypeTextView tvMoreCourse, @NonNull TypeTextView tvType,
      @NonNull TypeTextView tvUndoneCourse, @NonNull TypeTextView tvWeek,
      @NonNull View vCourseFalse, @NonNull View vCourseTrue, @NonNull View vLine,
      @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLine4, @NonNull View vLineCourse,
      @NonNull View vLineData) {
    this.rootView = rootView;
    this.bcData = bcData;
    this.ivCourseClose = ivCourseClose;
    this.llCalendar = llCalendar;
    this.rlMonth = rlMonth;
    this.rlPositive = rlPositive;
    this.rlReverse = rlReverse;
    this.rvCalendar = rvCalendar;
    this.rvWeek = rvWeek;
    this.tvCompleteCourse = tvCompleteCourse;
    this.tvCourse = tvCourse;
    this.tvCourse2 = tvCourse2;
    this.tvCourseCount = tvCourseCount;
    this.tvCourseCountTitle = tvCourseCountTitle;
    this.tvCourseRecord = tvCourseRecord;
    this.tvCurrentDate = tvCurrentDate;
    this.tvExplain = tvExplain;
    this.tvMonth = tvMonth;
    this.tvMoreCourse = tvMoreCourse;
    this.tvType = tvType;
    this.tvUndoneCourse = tvUndoneCourse;
    this.tvWeek = tvWeek;
    this.vCourseFalse = vCourseFalse;
    this.vCourseTrue = vCourseTrue;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLineCourse = vLineCourse;
    this.vLineData = vLineData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes layout params;
    // attaching is left to addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup jumps straight past the return to the error path, and since id is written
    // before every lookup it names the missing view whenever control reaches the throw.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported;
      // e.g. if both tvMonth and vLine are gone, the message names tvMonth and vLine is never
      // checked.
      id = R.id.bcData;
      // findChildViewById searches beneath the root, not the root itself, which is why the root is
      // handled by a cast instead.
      BarChart bcData = ViewBindings.findChildViewById(rootView, id);
      if (bcData == null) {
        break missingId;
      }

      id = R.id.ivCourseClose;
      ImageView ivCourseClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseClose == null) {
        break missingId;
      }

      id = R.id.llCalendar;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.rlMonth;
      RelativeLayout rlMonth = ViewBindings.findChildViewById(rootView, id);
      if (rlMonth == null) {
        break missingId;
      }

      id = R.id.rlPositive;
      RelativeLayout rlPositive = ViewBindings.findChildViewById(rootView, id);
      if (rlPositive == null) {
        break missingId;
      }

      id = R.id.rlReverse;
      LinearLayout rlReverse = ViewBindings.findChildViewById(rootView, id);
      if (rlReverse == null) {
        break missingId;
      }

      id = R.id.rvCalendar;
      CleverRecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.rvWeek;
      CleverRecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.tvCompleteCourse;
      TypeTextView tvCompleteCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteCourse == null) {
        break missingId;
      }

      id = R.id.tvCourse;
      TypeTextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tvCourse2;
      TypeTextView tvCourse2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse2 == null) {
        break missingId;
      }

      id = R.id.tvCourseCount;
      // The generic lookup returns whatever type this variable declares, so a view with this ID of
      // another class throws ClassCastException at this assignment instead of giving null.
      SpecialTextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tvCourseCountTitle;
      TypeTextView tvCourseCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCountTitle == null) {
        break missingId;
      }

      id = R.id.tvCourseRecord;
      TypeTextView tvCourseRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseRecord == null) {
        break missingId;
      }

      id = R.id.tvCurrentDate;
      TypeTextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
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

      id = R.id.tvMoreCourse;
      TypeTextView tvMoreCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreCourse == null) {
        break missingId;
      }

      id = R.id.tvType;
      TypeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvUndoneCourse;
      TypeTextView tvUndoneCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvUndoneCourse == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TypeTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // From here on the variables are plain View, so any view class satisfies them and only a
      // missing ID can fail.
      id = R.id.vCourseFalse;
      View vCourseFalse = ViewBindings.findChildViewById(rootView, id);
      if (vCourseFalse == null) {
        break missingId;
      }

      id = R.id.vCourseTrue;
      View vCourseTrue = ViewBindings.findChildViewById(rootView, id);
      if (vCourseTrue == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.vLine4;
      View vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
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

      // The root cast happens only here, so a root that is not a FrameLayout throws
      // ClassCastException only after all twenty-nine lookups have passed.
      return new ViewCourseBinding((FrameLayout) rootView, bcData, ivCourseClose, llCalendar,
          rlMonth, rlPositive, rlReverse, rvCalendar, rvWeek, tvCompleteCourse, tvCourse, tvCourse2,
          tvCourseCount, tvCourseCountTitle, tvCourseRecord, tvCurrentDate, tvExplain, tvMonth,
          tvMoreCourse, tvType, tvUndoneCourse, tvWeek, vCourseFalse, vCourseTrue, vLine, vLine2,
          vLine3, vLine4, vLineCourse, vLineData);
    }
    // getResourceName converts the saved ID to its package:type/entry name; e.g. if vLineData was
    // the first view missing, the message ends in id/vLineData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

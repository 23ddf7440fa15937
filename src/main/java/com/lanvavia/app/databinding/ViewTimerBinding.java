/*
 * Wraps the view_timer layout, a RelativeLayout root with eleven children. These are the
 * ImageViews ivStart and ivTextBorder, the LinearLayout llChronometer, the ShapeTextView
 * tvStartYRJ, and seven TypeTextViews: tvHours, tvHoursDivide, tvMinutes, tvMinutesDivide,
 * tvSeconds, tvTimerState and tvTimerTitle. inflate builds the tree and passes its root to bind,
 * which resolves every child by id in declaration order. A missing child aborts binding with a
 * NullPointerException naming that child's resource; otherwise the private constructor stores all
 * eleven views in final fields.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.ShapeTextView;

public final class ViewTimerBinding implements ViewBinding {
  /**
   * Private root; callers reach it only through getRoot, which returns it typed as RelativeLayout
   * rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivTextBorder;

  @NonNull
  public final LinearLayout llChronometer;

  @NonNull
  public final TypeTextView tvHours;

  @NonNull
  public final TypeTextView tvHoursDivide;

  @NonNull
  public final TypeTextView tvMinutes;

  @NonNull
  public final TypeTextView tvMinutesDivide;

  @NonNull
  public final TypeTextView tvSeconds;

  @NonNull
  public final ShapeTextView tvStartYRJ;

  @NonNull
  public final TypeTextView tvTimerState;

  @NonNull
  public final TypeTextView tvTimerTitle;

  /**
   * Reached only from bind after all eleven lookups succeed, so no field is ever null.
   */
  private ViewTimerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStart,
      @NonNull ImageView ivTextBorder, @NonNull LinearLayout llChronometer,
      @NonNull TypeTextView tvHours, @NonNull TypeTextView tvHoursDivide,
      @NonNull TypeTextView tvMinutes, @NonNull TypeTextView tvMinutesDivide,
      @NonNull TypeTextView tvSeconds, @NonNull ShapeTextView tvStartYRJ,
      @NonNull TypeTextView tvTimerState, @NonNull TypeTextView tvTimerTitle) {
    this.rootView = rootView;
    this.ivStart = ivStart;
    this.ivTextBorder = ivTextBorder;
    this.llChronometer = llChronometer;
    this.tvHours = tvHours;
    this.tvHoursDivide = tvHoursDivide;
    this.tvMinutes = tvMinutes;
    this.tvMinutesDivide = tvMinutesDivide;
    this.tvSeconds = tvSeconds;
    this.tvStartYRJ = tvStartYRJ;
    this.tvTimerState = tvTimerState;
    this.tvTimerTitle = tvTimerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller has to add getRoot to a parent before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; adding the root to it happens
    // separately, below.
    View root = inflater.inflate(R.layout.view_timer, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if ivTextBorder and tvSeconds were both
      // missing, id would hold R.id.ivTextBorder at the break and tvSeconds would never be
      // checked.
      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ivTextBorder;
      ImageView ivTextBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivTextBorder == null) {
        break missingId;
      }

      id = R.id.llChronometer;
      // llChronometer is found by the same search from rootView as the text views, so the time
      // fields below are not looked up relative to it.
      LinearLayout llChronometer = ViewBindings.findChildViewById(rootView, id);
      if (llChronometer == null) {
        break missingId;
      }

      id = R.id.tvHours;
      TypeTextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tvHoursDivide;
      TypeTextView tvHoursDivide = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursDivide == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      TypeTextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvMinutesDivide;
      TypeTextView tvMinutesDivide = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutesDivide == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      TypeTextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tvStartYRJ;
      // tvStartYRJ is the only ShapeTextView; a view of another type with this id makes this
      // assignment throw ClassCastException rather than break.
      ShapeTextView tvStartYRJ = ViewBindings.findChildViewById(rootView, id);
      if (tvStartYRJ == null) {
        break missingId;
      }

      id = R.id.tvTimerState;
      TypeTextView tvTimerState = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerState == null) {
        break missingId;
      }

      id = R.id.tvTimerTitle;
      TypeTextView tvTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerTitle == null) {
        break missingId;
      }

      // Only a RelativeLayout root passes this cast; all eleven children have passed their null
      // checks by now.
      return new ViewTimerBinding((RelativeLayout) rootView, ivStart, ivTextBorder, llChronometer,
          tvHours, tvHoursDivide, tvMinutes, tvMinutesDivide, tvSeconds, tvStartYRJ, tvTimerState,
          tvTimerTitle);
    }
    // Converts the id saved before the failing lookup into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

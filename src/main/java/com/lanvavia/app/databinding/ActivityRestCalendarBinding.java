/*
 * Gives typed access to the views of the activity_rest_calendar layout. These are a row of weekday
 * labels, a today label, a title bar, a divider and a recycler list. inflate builds the layout and
 * hands its root to bind. bind needs twelve children, each looked up by ID, and builds the binding
 * only when all of them are found. Otherwise it throws, naming the first absent child in lookup
 * order. The root is kept privately and returned by getRoot.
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

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.BaseTitleBar;
import com.lanvavia.app.ui.view.practice.LinearPracticeLayout;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class ActivityRestCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final LinearLayout linWeek;

  @NonNull
  public final CleverRecyclerView rvCalendar;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TypeTextView tvFriday;

  @NonNull
  public final TypeTextView tvMonday;

  @NonNull
  public final TypeTextView tvSaturday;

  @NonNull
  public final TypeTextView tvSunday;

  @NonNull
  public final TypeTextView tvThursday;

  @NonNull
  public final TypeTextView tvToday;

  @NonNull
  public final TypeTextView tvTuesday;

  @NonNull
  public final TypeTextView tvWednesday;

  /**
   * Declared as plain View, so any view carrying this ID satisfies the lookup. Callers needing a
   * specific subtype must cast it themselves.
   */
  @NonNull
  public final View vLine;

  /**
   * Parameters are positional, and eight of them share the type TypeTextView. Swapping two day
   * arguments in the call from bind would compile and run but wire each label to the wrong field.
   */
  private ActivityRestCalendarBinding(@NonNull LinearPracticeLayout rootView,
      @NonNull LinearLayout linWeek, @NonNull CleverRecyclerView rvCalendar,
      @NonNull BaseTitleBar titleBar, @NonNull TypeTextView tvFriday,
      @NonNull TypeTextView tvMonday, @NonNull TypeTextView tvSaturday,
      @NonNull TypeTextView tvSunday, @NonNull TypeTextView tvThursday,
      @NonNull TypeTextView tvToday, @NonNull TypeTextView tvTuesday,
      @NonNull TypeTextView tvWednesday, @NonNull View vLine) {
    this.rootView = rootView;
    this.linWeek = linWeek;
    this.rvCalendar = rvCalendar;
    this.titleBar = titleBar;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvToday = tvToday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent adds the root to parent with addView, which requires parent to be
   * non-null. With false, parent only lends layout parameters, and the caller must attach the
   * root.
   */
  @NonNull
  public static ActivityRestCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rest_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestCalendarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order of field names rather than the order of the week. For example,
    // tvFriday is checked before tvMonday, so if both are missing, the exception names tvFriday.
    // id keeps the last ID tried, which is what the code after the block reports.
    missingId: {
      id = R.id.linWeek;
      LinearLayout linWeek = ViewBindings.findChildViewById(rootView, id);
      if (linWeek == null) {
        break missingId;
      }

      id = R.id.rvCalendar;
      CleverRecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvFriday;
      TypeTextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tvMonday;
      TypeTextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tvSaturday;
      TypeTextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tvSunday;
      TypeTextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tvThursday;
      TypeTextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TypeTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvTuesday;
      TypeTextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tvWednesday;
      TypeTextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast here only after all twelve lookups succeed. A root that is not a
      // LinearPracticeLayout therefore fails with a ClassCastException rather than the
      // missing-view exception.
      return new ActivityRestCalendarBinding((LinearPracticeLayout) rootView, linWeek, rvCalendar,
          titleBar, tvFriday, tvMonday, tvSaturday, tvSunday, tvThursday, tvToday, tvTuesday,
          tvWednesday, vLine);
    }
    // Reached only by a break, when id still holds the ID of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_rest_calendar layout: a RelativeLayout root containing a CalendarView from the
 * com.haibin.calendarview library, a TypeTextView tvMonth and a plain View vLine. Inflating a new
 * tree and binding an existing root share the single bind routine. bind verifies the three ids and
 * returns a holder with direct references.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class ItemRestCalendarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarView cvCalendar;

  @NonNull
  public final TypeTextView tvMonth;

  @NonNull
  public final View vLine;

  private ItemRestCalendarBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView cvCalendar, @NonNull TypeTextView tvMonth, @NonNull View vLine) {
    this.rootView = rootView;
    this.cvCalendar = cvCalendar;
    this.tvMonth = tvMonth;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets inflate return the item root itself, whether or not a
    // parent is given.
    View root = inflater.inflate(R.layout.item_rest_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestCalendarBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.cvCalendar;
      // The cast to the library CalendarView happens on assignment, so a view with this id but an
      // unrelated class throws ClassCastException rather than reaching the null check.
      CalendarView cvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (cvCalendar == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TypeTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast is not checked against the layout, so binding a root that is not a
      // RelativeLayout throws ClassCastException here, after all three children were found.
      return new ItemRestCalendarBinding((RelativeLayout) rootView, cvCalendar, tvMonth, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_schedule layout to typed references for its four required child views under a
 * RelativeLayout root. inflate builds the tree and passes its root to bind, which finds each child
 * by id, stops at the first missing one and otherwise hands all of them to the private
 * constructor.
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

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class LayoutScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CleverRecyclerView rvSchedule;

  @NonNull
  public final TypeTextView tvDay;

  @NonNull
  public final TypeTextView tvNight;

  @NonNull
  public final View vCover;

  /**
   * Reached only from bind, which has already checked every argument for null.
   */
  private LayoutScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull CleverRecyclerView rvSchedule, @NonNull TypeTextView tvDay,
      @NonNull TypeTextView tvNight, @NonNull View vCover) {
    this.rootView = rootView;
    this.rvSchedule = rvSchedule;
    this.tvDay = tvDay;
    this.tvNight = tvNight;
    this.vCover = vCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it after inflating
   * unattached.
   */
  @NonNull
  public static LayoutScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScheduleBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block and is reported.
    int id;
    // id keeps the last id searched, so a failed lookup reports that view; e.g. if tvDay is
    // missing, rvSchedule is found and the error names tvDay.
    missingId: {
      id = R.id.rvSchedule;
      CleverRecyclerView rvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedule == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TypeTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvNight;
      TypeTextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.vCover;
      // Declared as a plain View, so any view type with this id satisfies the lookup.
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutScheduleBinding((RelativeLayout) rootView, rvSchedule, tvDay, tvNight,
          vCover);
    }
    // Converts the failing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

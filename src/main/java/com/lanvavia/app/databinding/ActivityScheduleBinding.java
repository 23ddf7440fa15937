/*
 * Gives typed access to the views of the activity_schedule layout. That layout has a LinearLayout
 * root and one required recycler list. inflate builds the layout and passes the root to bind,
 * which casts the root and looks up the list by ID, throwing if the list is absent.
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
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class ActivityScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final CleverRecyclerView rvSchedule;

  private ActivityScheduleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull CleverRecyclerView rvSchedule) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.rvSchedule = rvSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails at once with a
    // ClassCastException. llMain and the private root then refer to the same view.
    LinearLayout llMain = (LinearLayout) rootView;

    int id;
    // rvSchedule is the only lookup, so it is the only name this block can report as missing.
    missingId: {
      id = R.id.rvSchedule;
      CleverRecyclerView rvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedule == null) {
        break missingId;
      }

      return new ActivityScheduleBinding((LinearLayout) rootView, llMain, rvSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

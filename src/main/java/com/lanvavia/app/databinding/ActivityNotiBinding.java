/*
 * Gives typed references to the six child views of the activity_noti layout, whose root is a
 * LinearPracticeLayout: a menu container, a RefreshRecyclerView, a title bar, two text views and a
 * divider. An inflate overload builds the tree, bind looks up each child in field order and throws
 * on the first one missing, and only then does the private constructor store them; getRoot hands
 * back the root bind received.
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
import com.lanvavia.app.ui.view.commview.BaseTitleBar;
import com.lanvavia.app.ui.view.practice.LinearPracticeLayout;
import com.telnotec.view.refreshlibrary.RefreshRecyclerView;

public final class ActivityNotiBinding implements ViewBinding {
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final RelativeLayout linMenu;

  @NonNull
  public final RefreshRecyclerView rvNoti;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TypeTextView tvClear;

  @NonNull
  public final TypeTextView tvClearReadPoint;

  @NonNull
  public final View vLine;

  private ActivityNotiBinding(@NonNull LinearPracticeLayout rootView,
      @NonNull RelativeLayout linMenu, @NonNull RefreshRecyclerView rvNoti,
      @NonNull BaseTitleBar titleBar, @NonNull TypeTextView tvClear,
      @NonNull TypeTextView tvClearReadPoint, @NonNull View vLine) {
    this.rootView = rootView;
    this.linMenu = linMenu;
    this.rvNoti = rvNoti;
    this.titleBar = titleBar;
    this.tvClear = tvClear;
    this.tvClearReadPoint = tvClearReadPoint;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root; attachToParent is honoured by
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_noti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotiBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // Order here decides which missing view is reported: if both linMenu and rvNoti were absent,
      // the message would name linMenu.
      id = R.id.linMenu;
      RelativeLayout linMenu = ViewBindings.findChildViewById(rootView, id);
      if (linMenu == null) {
        break missingId;
      }

      id = R.id.rvNoti;
      RefreshRecyclerView rvNoti = ViewBindings.findChildViewById(rootView, id);
      if (rvNoti == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TypeTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvClearReadPoint;
      TypeTextView tvClearReadPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvClearReadPoint == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view error.
      return new ActivityNotiBinding((LinearPracticeLayout) rootView, linMenu, rvNoti, titleBar,
          tvClear, tvClearReadPoint, vLine);
    }
    // Converts the failed id to its resource name so the NullPointerException message identifies
    // the view, for example a name ending in id/tvClear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

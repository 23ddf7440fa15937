/*
 * Binds the activity_feedback_list layout. inflate turns the layout resource into a view and hands
 * it to bind. bind finds the three child views rvList, titleBar and vLine by ID and wraps them
 * with the LinearPracticeLayout root. A missing view ends the lookup with an exception; otherwise
 * every field is non-null.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.commview.BaseTitleBar;
import com.lanvavia.app.ui.view.practice.LinearPracticeLayout;
import com.telnotec.view.refreshlibrary.RefreshRecyclerView;

public final class ActivityFeedbackListBinding implements ViewBinding {
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final RefreshRecyclerView rvList;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ActivityFeedbackListBinding(@NonNull LinearPracticeLayout rootView,
      @NonNull RefreshRecyclerView rvList, @NonNull BaseTitleBar titleBar, @NonNull View vLine) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.titleBar = titleBar;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the inflated root, not the parent, is returned and
    // bound. Attaching happens on the next lines only if it is requested.
    View root = inflater.inflate(R.layout.activity_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Lookups run in the order rvList, titleBar, vLine, and the block is left at the first one
    // that returns null.
    missingId: {
      id = R.id.rvList;
      RefreshRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ActivityFeedbackListBinding((LinearPracticeLayout) rootView, rvList, titleBar,
          vLine);
    }
    // For example, if only vLine is missing, id holds R.id.vLine here, and the message ends in
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

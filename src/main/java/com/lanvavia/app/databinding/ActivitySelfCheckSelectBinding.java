/*
 * Gives typed access to the views of the activity_self_check_select layout: a multi-menu view and
 * a title bar under a LinearPracticeLayout root. inflate builds the layout and passes the root to
 * bind. bind finds both children by ID and either returns the binding or throws, naming the first
 * one missing.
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
import com.lanvavia.app.ui.view.wcyx.MultiMenuView;

public final class ActivitySelfCheckSelectBinding implements ViewBinding {
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final MultiMenuView multiMenuView;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivitySelfCheckSelectBinding(@NonNull LinearPracticeLayout rootView,
      @NonNull MultiMenuView multiMenuView, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.multiMenuView = multiMenuView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfCheckSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is added with addView, so parent must not be null. When
   * it is false, parent only supplies layout parameters and attaching is left to the caller.
   */
  @NonNull
  public static ActivitySelfCheckSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_self_check_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfCheckSelectBinding bind(@NonNull View rootView) {
    int id;
    // multiMenuView is looked up first, then titleBar. The id variable keeps whichever was tried
    // last, so the exception names the first absent child.
    missingId: {
      id = R.id.multiMenuView;
      MultiMenuView multiMenuView = ViewBindings.findChildViewById(rootView, id);
      if (multiMenuView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast only after both children were found. A root that is not a
      // LinearPracticeLayout throws a ClassCastException here rather than the missing-view
      // exception.
      return new ActivitySelfCheckSelectBinding((LinearPracticeLayout) rootView, multiMenuView,
          titleBar);
    }
    // Converts the stored numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_headicon layout, exposing the CleverRecyclerView rvHeadIcon and the
 * BaseTitleBar titleBar over a LinearPracticeLayout root. Both inflate overloads finish in bind.
 * bind looks the two views up in that order and builds the binding only when both exist.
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
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class ActivityHeadiconBinding implements ViewBinding {
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final CleverRecyclerView rvHeadIcon;

  @NonNull
  public final BaseTitleBar titleBar;

  private ActivityHeadiconBinding(@NonNull LinearPracticeLayout rootView,
      @NonNull CleverRecyclerView rvHeadIcon, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.rvHeadIcon = rvHeadIcon;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadiconBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached, and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_headicon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadiconBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.rvHeadIcon;
      // If rvHeadIcon is missing, titleBar is never looked up, so the error names rvHeadIcon even
      // when both views are absent.
      CleverRecyclerView rvHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvHeadIcon == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a
      // LinearPracticeLayout fails here with ClassCastException.
      return new ActivityHeadiconBinding((LinearPracticeLayout) rootView, rvHeadIcon, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the missing view, for
    // example one ending in id/titleBar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

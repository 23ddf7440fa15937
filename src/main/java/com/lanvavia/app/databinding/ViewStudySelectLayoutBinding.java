/*
 * Wraps the view_study_select_layout layout: a FrameLayout root holding one CleverRecyclerView,
 * rvStudySelect. inflate builds the tree and hands its root to bind. bind finds the list by id and
 * returns the holder, or throws with the missing id's resource name.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class ViewStudySelectLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CleverRecyclerView rvStudySelect;

  private ViewStudySelectLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CleverRecyclerView rvStudySelect) {
    this.rootView = rootView;
    this.rvStudySelect = rvStudySelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudySelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned unattached, and no parent
    // is available to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudySelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_study_select_layout, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudySelectLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvStudySelect;
      // If a view with this id exists but is not a CleverRecyclerView, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      CleverRecyclerView rvStudySelect = ViewBindings.findChildViewById(rootView, id);
      if (rvStudySelect == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new ViewStudySelectLayoutBinding((FrameLayout) rootView, rvStudySelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

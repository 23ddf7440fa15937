/*
 * Wraps the view_study_state layout: a LinearLayout root with one CleverRecyclerView, rvList.
 * Callers either inflate the layout, which ends in bind, or call bind on an existing tree. bind
 * fails with a NullPointerException naming rvList if the list is absent.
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

public final class ViewStudyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CleverRecyclerView rvList;

  private ViewStudyStateBinding(@NonNull LinearLayout rootView,
      @NonNull CleverRecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the flag only controls the explicit addView below, so
    // the root is added at most once.
    View root = inflater.inflate(R.layout.view_study_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudyStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvList;
      CleverRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a FrameLayout root, like those of the other layouts
      // here, would throw ClassCastException.
      return new ViewStudyStateBinding((LinearLayout) rootView, rvList);
    }
    // The saved id is turned into its resource name so the failure message identifies rvList by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

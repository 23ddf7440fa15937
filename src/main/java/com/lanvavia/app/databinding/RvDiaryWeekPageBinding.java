/*
 * Wraps the rv_diary_week_page layout: a FrameLayout root holding one CleverRecyclerView, rvDate.
 * inflate creates the tree, and bind returns the holder or throws, naming rvDate, if no descendant
 * has that id.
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

public final class RvDiaryWeekPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CleverRecyclerView rvDate;

  private RvDiaryWeekPageBinding(@NonNull FrameLayout rootView,
      @NonNull CleverRecyclerView rvDate) {
    this.rootView = rootView;
    this.rvDate = rvDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvDiaryWeekPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvDiaryWeekPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rv_diary_week_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvDiaryWeekPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvDate;
      // This searches only the root's descendants. A view of another class under this id fails the
      // cast here instead of reaching the missing-id path.
      CleverRecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new RvDiaryWeekPageBinding((FrameLayout) rootView, rvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

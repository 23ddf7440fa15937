/*
 * Wraps the rv_element_month_page layout: a FrameLayout root holding one CleverRecyclerView,
 * rvMonth. bind returns the holder when rvMonth is among the root's descendants and otherwise
 * throws with its resource name.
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

public final class RvElementMonthPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CleverRecyclerView rvMonth;

  private RvElementMonthPageBinding(@NonNull FrameLayout rootView,
      @NonNull CleverRecyclerView rvMonth) {
    this.rootView = rootView;
    this.rvMonth = rvMonth;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvElementMonthPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvElementMonthPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rv_element_month_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvElementMonthPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvMonth;
      // A view with this id but of another class fails the cast here rather than reaching the
      // break.
      CleverRecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new RvElementMonthPageBinding((FrameLayout) rootView, rvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the quick layout, whose root must be a FrameLayout, and keeps a typed
 * reference to its one required child, a CleverRecyclerView. Both inflate overloads end in bind,
 * which fails at once if that child is absent.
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

public final class QuickLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CleverRecyclerView rvFunction;

  private QuickLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CleverRecyclerView rvFunction) {
    this.rootView = rootView;
    this.rvFunction = rvFunction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view;
    // it is added only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.quick_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labelled block with break keeps the id that was not found, so the exception
    // below can name it.
    missingId: {
      id = R.id.rvFunction;
      CleverRecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new QuickLayoutBinding((FrameLayout) rootView, rvFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

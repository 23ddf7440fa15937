/*
 * Binds the view_person_model layout, a LinearLayout root holding two required children,
 * flMapChart and llContent. inflate creates the tree and passes it to bind, which resolves both by
 * id, in that order, and throws naming whichever is missing first.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;

public final class ViewPersonModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMapChart;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Private and called only from bind once both children are found; the root and llContent are
   * both LinearLayouts but distinct views.
   */
  private ViewPersonModelBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMapChart,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.flMapChart = flMapChart;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false; the view is added with addView below only
    // when requested, so it never ends up with two parents.
    View root = inflater.inflate(R.layout.view_person_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonModelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.flMapChart;
      FrameLayout flMapChart = ViewBindings.findChildViewById(rootView, id);
      if (flMapChart == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout, otherwise ClassCastException
      // is thrown here.
      return new ViewPersonModelBinding((LinearLayout) rootView, flMapChart, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

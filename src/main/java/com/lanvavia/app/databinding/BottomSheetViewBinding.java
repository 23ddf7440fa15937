/*
 * Exposes the views of the bottom_sheet_view layout, whose root is a FixAutoSizeLayout, as typed
 * fields. Both inflate overloads pass the new root to bind, and bind resolves five children in
 * order: flBottomSheet, llBottom, rvBottomText, tvTitle and vLine. When all are found, it casts
 * the root and builds the binding. When one is absent, it throws a NullPointerException carrying
 * that view's resource name.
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
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.schedule.FixAutoSizeLayout;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class BottomSheetViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so that view must be a
   * FixAutoSizeLayout.
   */
  @NonNull
  private final FixAutoSizeLayout rootView;

  @NonNull
  public final FrameLayout flBottomSheet;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final CleverRecyclerView rvBottomText;

  @NonNull
  public final TypeTextView tvTitle;

  @NonNull
  public final View vLine;

  private BottomSheetViewBinding(@NonNull FixAutoSizeLayout rootView,
      @NonNull FrameLayout flBottomSheet, @NonNull LinearLayout llBottom,
      @NonNull CleverRecyclerView rvBottomText, @NonNull TypeTextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.flBottomSheet = flBottomSheet;
    this.llBottom = llBottom;
    this.rvBottomText = rvBottomText;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FixAutoSizeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; parent only shapes its layout params, and
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Breaking out of this block with id still holding the resource just looked up is how a
    // missing child reaches the error message; the ids are set in the same order as the lookups.
    missingId: {
      id = R.id.flBottomSheet;
      FrameLayout flBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (flBottomSheet == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rvBottomText;
      CleverRecyclerView rvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast of the root comes after the lookups, so a missing child is reported before a root
      // of the wrong type would fail with ClassCastException.
      return new BottomSheetViewBinding((FixAutoSizeLayout) rootView, flBottomSheet, llBottom,
          rvBottomText, tvTitle, vLine);
    }
    // Reached only by a break, so id always names a child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

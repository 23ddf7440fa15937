/*
 * Binds the calendar cell layout: a FrameLayout root with a nested FrameLayout flLayout and a
 * TypeTextView tvNumber, both required. inflate builds the tree and calls bind, which checks each
 * child in turn and constructs the binding only when both are found.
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
import com.lanvavia.app.ui.view.TypeTextView;

public final class RvCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final TypeTextView tvNumber;

  private RvCalendarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLayout,
      @NonNull TypeTextView tvNumber) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.rv_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // flLayout is looked up by id inside the root rather than taken from the root itself, so the
      // layout must contain a separate view carrying this id.
      id = R.id.flLayout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TypeTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new RvCalendarBinding((FrameLayout) rootView, flLayout, tvNumber);
    }
    // Reached only by a break; the resource name of whichever of the two ids failed goes into the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

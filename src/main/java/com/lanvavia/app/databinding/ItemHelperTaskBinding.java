/*
 * Binds the item_helper_task resource: a FrameLayout root with the two required TypeTextViews
 * tvDes and tvTest. Both inflate overloads inflate the layout and delegate to bind. bind resolves
 * the children in that order and constructs the binding only when both exist.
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

public final class ItemHelperTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TypeTextView tvDes;

  @NonNull
  public final TypeTextView tvTest;

  private ItemHelperTaskBinding(@NonNull FrameLayout rootView, @NonNull TypeTextView tvDes,
      @NonNull TypeTextView tvTest) {
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelperTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelperTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_helper_task, parent, false);
    if (attachToParent) {
      // This attach step needs a non-null parent, because it calls addView directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelperTaskBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to report its ID.
    int id;
    // If tvDes is absent, tvTest is never searched for, and the exception names tvDes.
    missingId: {
      id = R.id.tvDes;
      TypeTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TypeTextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a FrameLayout or a
      // ClassCastException is thrown.
      return new ItemHelperTaskBinding((FrameLayout) rootView, tvDes, tvTest);
    }
    // The resource name of the first unfound ID becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

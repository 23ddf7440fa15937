/*
 * Binds the item_level_num layout, whose LinearLayout root holds two TypeTextView children,
 * tvDotted and tvNumber. Either inflate overload creates the tree and forwards its root to bind.
 * bind resolves the children and returns a binding that caches them, so callers avoid repeated
 * lookups.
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
import com.lanvavia.app.ui.view.TypeTextView;

public final class ItemLevelNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypeTextView tvDotted;

  @NonNull
  public final TypeTextView tvNumber;

  private ItemLevelNumBinding(@NonNull LinearLayout rootView, @NonNull TypeTextView tvDotted,
      @NonNull TypeTextView tvNumber) {
    this.rootView = rootView;
    this.tvDotted = tvDotted;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent and no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_level_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelNumBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.tvDotted;
      TypeTextView tvDotted = ViewBindings.findChildViewById(rootView, id);
      if (tvDotted == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TypeTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type throws
      // ClassCastException.
      return new ItemLevelNumBinding((LinearLayout) rootView, tvDotted, tvNumber);
    }
    // getResourceName turns the int id into its full resource name, so a layout lacking tvNumber
    // gives a message ending in id/tvNumber rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

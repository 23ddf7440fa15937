/*
 * Binds the item_layout resource: a LinearLayout root with a RefreshRecyclerView ravLayout and a
 * TypeTextView tvTest. Both inflate overloads delegate to bind. bind finds the two children by ID
 * and returns a binding only when both exist, otherwise it throws with the resource name of the
 * first one absent.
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
import com.telnotec.view.refreshlibrary.RefreshRecyclerView;

public final class ItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshRecyclerView ravLayout;

  @NonNull
  public final TypeTextView tvTest;

  private ItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshRecyclerView ravLayout, @NonNull TypeTextView tvTest) {
    this.rootView = rootView;
    this.ravLayout = ravLayout;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The field is named ravLayout, but the looked-up ID is rav_layout. A missing view is
      // therefore reported as rav_layout, the name to search for in the layout resource.
      id = R.id.rav_layout;
      RefreshRecyclerView ravLayout = ViewBindings.findChildViewById(rootView, id);
      if (ravLayout == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TypeTextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other view type throws ClassCastException.
      return new ItemLayoutBinding((LinearLayout) rootView, ravLayout, tvTest);
    }
    // When ravLayout is absent, this line names rav_layout without ever looking up tvTest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

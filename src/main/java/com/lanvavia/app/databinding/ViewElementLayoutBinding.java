/*
 * Binds the view_element_layout tree, whose FrameLayout root also serves as flItem, to typed
 * fields for the name text and two selection views; inflate creates the tree and bind resolves the
 * children, throwing if one is absent.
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

public final class ViewElementLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root by cast rather than by lookup.
   */
  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final TypeTextView tvName;

  @NonNull
  public final View vSelected;

  @NonNull
  public final View vSelectedBg;

  private ViewElementLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItem,
      @NonNull TypeTextView tvName, @NonNull View vSelected, @NonNull View vSelectedBg) {
    this.rootView = rootView;
    this.flItem = flItem;
    this.tvName = tvName;
    this.vSelected = vSelected;
    this.vSelectedBg = vSelectedBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewElementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewElementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below when
    // requested.
    View root = inflater.inflate(R.layout.view_element_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewElementLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, so the root's own view is taken by
      // casting; a root that is not a FrameLayout throws ClassCastException before any lookup.
      FrameLayout flItem = (FrameLayout) rootView;
      // Lookups run tvName, vSelected, vSelectedBg; the first one absent is the one named in the
      // exception, since id still holds its value after the break.
      id = R.id.tvName;
      TypeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vSelected;
      View vSelected = ViewBindings.findChildViewById(rootView, id);
      if (vSelected == null) {
        break missingId;
      }

      id = R.id.vSelectedBg;
      View vSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (vSelectedBg == null) {
        break missingId;
      }

      return new ViewElementLayoutBinding((FrameLayout) rootView, flItem, tvName, vSelected,
          vSelectedBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

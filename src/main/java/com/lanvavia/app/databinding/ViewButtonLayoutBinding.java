/*
 * Wraps the view_button_layout layout, a FrameLayout root containing one TypeTextView. bind finds
 * that text view by id and builds the binding. The binding exposes the root both through getRoot
 * and as the public field fLayout. Both inflate overloads end in bind.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class ViewButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView. bind obtains it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final FrameLayout fLayout;

  @NonNull
  public final TypeTextView tvButton;

  private ViewButtonLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fLayout,
      @NonNull TypeTextView tvButton) {
    this.rootView = rootView;
    this.fLayout = fLayout;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters. The optional addView keeps root as the inflated
    // FrameLayout.
    View root = inflater.inflate(R.layout.view_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A ClassCastException is thrown here if the root is not a FrameLayout. This cast needs no
      // null check, because bind's view argument is the root itself.
      FrameLayout fLayout = (FrameLayout) rootView;

      id = R.id.tvButton;
      TypeTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      return new ViewButtonLayoutBinding((FrameLayout) rootView, fLayout, tvButton);
    }
    // Reachable only when tvButton is missing, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

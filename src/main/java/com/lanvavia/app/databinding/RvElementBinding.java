/*
 * Wraps the rv_element layout, a FrameLayout root with one text view, tvElement. bind takes flRoot
 * straight from the root and looks up only tvElement, throwing with that id's name if it is
 * absent.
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

public final class RvElementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final TypeTextView tvElement;

  private RvElementBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull TypeTextView tvElement) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.tvElement = tvElement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvElementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // flRoot is the root itself, cast rather than found, because findChildViewById does not
      // match the view it starts from.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.tvElement;
      TypeTextView tvElement = ViewBindings.findChildViewById(rootView, id);
      if (tvElement == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as flRoot.
      return new RvElementBinding((FrameLayout) rootView, flRoot, tvElement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

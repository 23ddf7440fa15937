/*
 * Binds the shi_bubbles layout: a LinearLayout root and one FrameLayout child, flBubbles. Creation
 * goes from inflate to bind to the private constructor. bind throws NullPointerException naming
 * the id when flBubbles cannot be found under the root.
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

public final class ShiBubblesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBubbles;

  private ShiBubblesBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBubbles) {
    this.rootView = rootView;
    this.flBubbles = flBubbles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShiBubblesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShiBubblesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.shi_bubbles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShiBubblesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flBubbles;
      // Searches the root's descendants for R.id.flBubbles, and the result must be a FrameLayout.
      FrameLayout flBubbles = ViewBindings.findChildViewById(rootView, id);
      if (flBubbles == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds, so a wrong root type
      // fails here with ClassCastException.
      return new ShiBubblesBinding((LinearLayout) rootView, flBubbles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the brackets_view layout, a LinearLayout root holding a FrameLayout and a
 * VerticalTextView. Inflating or binding a root runs bind, which looks up the two children and
 * stores them with the root. If either child is absent, bind throws a NullPointerException that
 * names it.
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
import com.lanvavia.app.ui.view.VerticalTextView;

public final class BracketsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBrackets;

  @NonNull
  public final VerticalTextView tvName;

  private BracketsViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBrackets,
      @NonNull VerticalTextView tvName) {
    this.rootView = rootView;
    this.flBrackets = flBrackets;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BracketsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BracketsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the caller must add getRoot to a container itself; with true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.brackets_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BracketsViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // flBrackets is checked before tvName, so if both are absent the error names flBrackets.
    missingId: {
      id = R.id.flBrackets;
      FrameLayout flBrackets = ViewBindings.findChildViewById(rootView, id);
      if (flBrackets == null) {
        break missingId;
      }

      id = R.id.tvName;
      VerticalTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only here, so it must be a LinearLayout; otherwise bind throws
      // ClassCastException once both children have been found.
      return new BracketsViewBinding((LinearLayout) rootView, flBrackets, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bottom text row: a FrameLayout holding two TypeTextViews and a plain View named vLine,
 * all of them required. inflate creates the tree and hands it to bind. bind searches for
 * tvSubTitle, tvWeek and vLine in that order, and either returns a binding holding all three or
 * throws naming the first one missing.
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

public final class RvBottomTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TypeTextView tvSubTitle;

  @NonNull
  public final TypeTextView tvWeek;

  @NonNull
  public final View vLine;

  private RvBottomTextBinding(@NonNull FrameLayout rootView, @NonNull TypeTextView tvSubTitle,
      @NonNull TypeTextView tvWeek, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvWeek = tvWeek;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvBottomTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvBottomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent provide layout params; the view is added only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_bottom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvBottomTextBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so at a break it identifies the failing view; with
    // tvSubTitle and tvWeek found but vLine absent, the message names vLine.
    int id;
    missingId: {
      id = R.id.tvSubTitle;
      TypeTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TypeTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.vLine;
      // vLine is requested as a plain View, so a view of any type with this id is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new RvBottomTextBinding((FrameLayout) rootView, tvSubTitle, tvWeek, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

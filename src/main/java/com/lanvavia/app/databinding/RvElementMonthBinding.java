/*
 * Wraps the rv_element_month layout, a LinearLayout root with month and year text views and a view
 * named vLine. bind uses the root as rlContent, then finds tvMonth, tvYear and vLine in that
 * order. It throws with the name of the first one that is absent.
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

public final class RvElementMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final TypeTextView tvMonth;

  @NonNull
  public final TypeTextView tvYear;

  @NonNull
  public final View vLine;

  private RvElementMonthBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlContent,
      @NonNull TypeTextView tvMonth, @NonNull TypeTextView tvYear, @NonNull View vLine) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvElementMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvElementMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rv_element_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvElementMonthBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // rlContent is the root itself, taken by cast because the child lookup never matches the
      // root. A root that is not a LinearLayout throws here.
      LinearLayout rlContent = (LinearLayout) rootView;

      id = R.id.tvMonth;
      TypeTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TypeTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.vLine;
      // vLine is typed as a plain View, so any view class with this id is accepted. Only its
      // absence breaks out.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new RvElementMonthBinding((LinearLayout) rootView, rlContent, tvMonth, tvYear, vLine);
    }
    // id names whichever of tvMonth, tvYear or vLine was being checked when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_comm_study layout, a FrameLayout root holding a RelativeLayout, three
 * TypeTextViews and two plain Views. Both inflate overloads end in bind. bind looks up six
 * children by id in a fixed order and builds the binding only when all are present. At the first
 * missing child it throws an exception carrying that child's resource name. getRoot returns the
 * root FrameLayout.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class ViewCommStudyBinding implements ViewBinding {
  /**
   * Cast from bind's argument, so a root that is not a FrameLayout fails with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlPositive;

  @NonNull
  public final TypeTextView tvClassState;

  @NonNull
  public final TypeTextView tvClassStudy;

  @NonNull
  public final TypeTextView tvTogetherStudy;

  /**
   * vLine10 and vLine8 are plain View, so any view class under those ids is accepted.
   */
  @NonNull
  public final View vLine10;

  @NonNull
  public final View vLine8;

  private ViewCommStudyBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlPositive,
      @NonNull TypeTextView tvClassState, @NonNull TypeTextView tvClassStudy,
      @NonNull TypeTextView tvTogetherStudy, @NonNull View vLine10, @NonNull View vLine8) {
    this.rootView = rootView;
    this.rlPositive = rlPositive;
    this.tvClassState = tvClassState;
    this.tvClassStudy = tvClassStudy;
    this.tvTogetherStudy = tvTogetherStudy;
    this.vLine10 = vLine10;
    this.vLine8 = vLine8;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is acceptable only because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommStudyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is the layout's own view. Any attach requested is done
    // afterwards through addView.
    View root = inflater.inflate(R.layout.view_comm_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommStudyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so it names the first failure. vLine10 is checked before
    // vLine8, so if both are missing the message names vLine10.
    missingId: {
      id = R.id.rlPositive;
      RelativeLayout rlPositive = ViewBindings.findChildViewById(rootView, id);
      if (rlPositive == null) {
        break missingId;
      }

      id = R.id.tvClassState;
      TypeTextView tvClassState = ViewBindings.findChildViewById(rootView, id);
      if (tvClassState == null) {
        break missingId;
      }

      // tvClassState, tvClassStudy and tvTogetherStudy are all TypeTextView. A different class
      // under one of these ids fails with a ClassCastException, not with the missing-id exception.
      id = R.id.tvClassStudy;
      TypeTextView tvClassStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvClassStudy == null) {
        break missingId;
      }

      id = R.id.tvTogetherStudy;
      TypeTextView tvTogetherStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvTogetherStudy == null) {
        break missingId;
      }

      id = R.id.vLine10;
      View vLine10 = ViewBindings.findChildViewById(rootView, id);
      if (vLine10 == null) {
        break missingId;
      }

      id = R.id.vLine8;
      View vLine8 = ViewBindings.findChildViewById(rootView, id);
      if (vLine8 == null) {
        break missingId;
      }

      // Argument order must match the constructor. The three TypeTextViews and the two Views are
      // interchangeable by type, so a swap still compiles.
      return new ViewCommStudyBinding((FrameLayout) rootView, rlPositive, tvClassState, tvClassStudy,
          tvTogetherStudy, vLine10, vLine8);
    }
    // Reached only by a break. getResourceName converts the last id tried into the readable name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

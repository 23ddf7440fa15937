/*
 * Binds the switch_layout layout: a FrameLayout root and three plain ImageView children named
 * ivBlue, ivGray and ivSwitch. Unlike SwitchLayout2Binding, this binding does not expose the root
 * as a separate field. Creation goes from inflate to bind to the private constructor. bind throws
 * NullPointerException naming the first child id it cannot find.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;

public final class SwitchLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBlue;

  @NonNull
  public final ImageView ivGray;

  @NonNull
  public final ImageView ivSwitch;

  private SwitchLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBlue,
      @NonNull ImageView ivGray, @NonNull ImageView ivSwitch) {
    this.rootView = rootView;
    this.ivBlue = ivBlue;
    this.ivGray = ivGray;
    this.ivSwitch = ivSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. The view is added below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.switch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so a failed lookup can be reported by name after the
    // labelled block.
    int id;
    missingId: {
      id = R.id.ivBlue;
      ImageView ivBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivBlue == null) {
        break missingId;
      }

      id = R.id.ivGray;
      ImageView ivGray = ViewBindings.findChildViewById(rootView, id);
      if (ivGray == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a wrong root type fails
      // here rather than earlier.
      return new SwitchLayoutBinding((FrameLayout) rootView, ivBlue, ivGray, ivSwitch);
    }
    // For example, if ivBlue is found but ivGray is not, ivSwitch is never searched and the
    // message names R.id.ivGray.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the activity_test layout, or takes an existing one, and returns its RelativeLayout root
 * with four buttons, a CareProgressView and a WaterColumnView as final fields. bind checks the six
 * ids in order and calls the private constructor only when all are found; otherwise it throws,
 * naming the first missing one.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.CareProgressView;
import com.lanvavia.app.ui.view.wcyx.watercolumn.WaterColumnView;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final Button addHalf;

  @NonNull
  public final Button minus;

  @NonNull
  public final Button minusHalf;

  @NonNull
  public final CareProgressView tvTest;

  @NonNull
  public final WaterColumnView waterTest;

  /**
   * Only bind calls this, once all six views were found.
   */
  private ActivityTestBinding(@NonNull RelativeLayout rootView, @NonNull Button add,
      @NonNull Button addHalf, @NonNull Button minus, @NonNull Button minusHalf,
      @NonNull CareProgressView tvTest, @NonNull WaterColumnView waterTest) {
    this.rootView = rootView;
    this.add = add;
    this.addHalf = addHalf;
    this.minus = minus;
    this.minusHalf = minusHalf;
    this.tvTest = tvTest;
    this.waterTest = waterTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is left to the flag below.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent fails here because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Lookups run add, addHalf, minus, minusHalf, tvTest, waterTest. If both minus and waterTest
    // are missing, the message names minus only.
    missingId: {
      id = R.id.add;
      Button add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addHalf;
      Button addHalf = ViewBindings.findChildViewById(rootView, id);
      if (addHalf == null) {
        break missingId;
      }

      id = R.id.minus;
      Button minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.minusHalf;
      Button minusHalf = ViewBindings.findChildViewById(rootView, id);
      if (minusHalf == null) {
        break missingId;
      }

      id = R.id.tvTest;
      CareProgressView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.waterTest;
      WaterColumnView waterTest = ViewBindings.findChildViewById(rootView, id);
      if (waterTest == null) {
        break missingId;
      }

      // The root is cast after all lookups. A root that is not a RelativeLayout throws
      // ClassCastException at this point.
      return new ActivityTestBinding((RelativeLayout) rootView, add, addHalf, minus, minusHalf,
          tvTest, waterTest);
    }
    // For example, if waterTest were absent, id still holds R.id.waterTest and the message ends in
    // "id/waterTest".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

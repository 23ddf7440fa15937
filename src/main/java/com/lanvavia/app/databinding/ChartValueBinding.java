/*
 * Wraps the chart_value layout, whose root is a single TypeTextView. bind checks that the root is
 * non-null and then exposes that same view both as getRoot and as tvValue.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class ChartValueBinding implements ViewBinding {
  @NonNull
  private final TypeTextView rootView;

  @NonNull
  public final TypeTextView tvValue;

  private ChartValueBinding(@NonNull TypeTextView rootView, @NonNull TypeTextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public TypeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chart_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartValueBinding bind(@NonNull View rootView) {
    // Fails with the message "rootView" rather than failing later at the cast or the field
    // assignment.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done, because tvValue is the root itself; any root view that is not a
    // TypeTextView throws ClassCastException here.
    TypeTextView tvValue = (TypeTextView) rootView;

    return new ChartValueBinding((TypeTextView) rootView, tvValue);
  }
}

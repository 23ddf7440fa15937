/*
 * Holds typed references to the hour and minute number pickers, the timer container and the five
 * text views of the alert_self_time_length layout, whose root is a LinearPracticeLayout. The
 * inflate overloads build the tree from that layout and pass its root to bind. bind looks up all
 * eight children by ID and returns a complete instance, or throws an exception naming the first ID
 * it did not find. No public field aliases the root, so callers reach it only through getRoot.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.practice.LinearPracticeLayout;

public final class AlertSelfTimeLengthBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the layout's LinearPracticeLayout root rather than a
   * plain View.
   */
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final NumberPickerView pickerHour;

  @NonNull
  public final NumberPickerView pickerMinute;

  @NonNull
  public final RelativeLayout rlTimer;

  @NonNull
  public final TypeTextView tvCancel;

  @NonNull
  public final TypeTextView tvConfirm;

  @NonNull
  public final TypeTextView tvHint;

  @NonNull
  public final TypeTextView tvHour;

  @NonNull
  public final TypeTextView tvTimeSetting;

  private AlertSelfTimeLengthBinding(@NonNull LinearPracticeLayout rootView,
      @NonNull NumberPickerView pickerHour, @NonNull NumberPickerView pickerMinute,
      @NonNull RelativeLayout rlTimer, @NonNull TypeTextView tvCancel,
      @NonNull TypeTextView tvConfirm, @NonNull TypeTextView tvHint, @NonNull TypeTextView tvHour,
      @NonNull TypeTextView tvTimeSetting) {
    this.rootView = rootView;
    this.pickerHour = pickerHour;
    this.pickerMinute = pickerMinute;
    this.rlTimer = rlTimer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvHour = tvHour;
    this.tvTimeSetting = tvTimeSetting;
  }

  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSelfTimeLengthBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller decides where the returned root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertSelfTimeLengthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachToParent is true the root is added by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_self_time_length, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertSelfTimeLengthBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the break leaves it on the failed ID. Checks run as
    // pickerHour, pickerMinute, rlTimer, tvCancel, tvConfirm, tvHint, tvHour, tvTimeSetting. For
    // example, with tvHint and tvHour both missing, the message names tvHint, because it is
    // checked first.
    missingId: {
      id = R.id.pickerHour;
      // findChildViewById returns a generic type, so a view with this ID but another class throws
      // ClassCastException on assignment instead of the missing-ID exception.
      NumberPickerView pickerHour = ViewBindings.findChildViewById(rootView, id);
      if (pickerHour == null) {
        break missingId;
      }

      id = R.id.pickerMinute;
      NumberPickerView pickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (pickerMinute == null) {
        break missingId;
      }

      id = R.id.rlTimer;
      RelativeLayout rlTimer = ViewBindings.findChildViewById(rootView, id);
      if (rlTimer == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TypeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TypeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TypeTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TypeTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvTimeSetting;
      TypeTextView tvTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSetting == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups succeed, so a root of the wrong type
      // shows up as ClassCastException only once every child was found.
      return new AlertSelfTimeLengthBinding((LinearPracticeLayout) rootView, pickerHour,
          pickerMinute, rlTimer, tvCancel, tvConfirm, tvHint, tvHour, tvTimeSetting);
    }
    // getResourceName turns the int ID into a readable "package:type/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

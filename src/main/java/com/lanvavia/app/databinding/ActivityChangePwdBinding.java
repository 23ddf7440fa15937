/*
 * Builds a binding for the activity_change_pwd layout: four text inputs, three TypeTextView items,
 * one plain View and the root. The inflate overloads inflate the layout and pass its root to bind.
 * bind checks each child by id in turn, stops at the first absent one, and only then calls the
 * private constructor. A failed check ends in a NullPointerException that carries the resource
 * name rather than a raw integer.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.practice.LinearPracticeLayout;

/**
 * The class is final and its instances are created only through bind, so every instance has all
 * eight child fields set.
 */
public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etConfirm;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TypeTextView tvAreaCode;

  @NonNull
  public final TypeTextView tvGetCode;

  @NonNull
  public final TypeTextView tvSubmit;

  @NonNull
  public final View vLine;

  private ActivityChangePwdBinding(@NonNull LinearPracticeLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etConfirm, @NonNull EditText etPassword, @NonNull EditText etPhone,
      @NonNull TypeTextView tvAreaCode, @NonNull TypeTextView tvGetCode,
      @NonNull TypeTextView tvSubmit, @NonNull View vLine) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etConfirm = etConfirm;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.tvAreaCode = tvAreaCode;
    this.tvGetCode = tvGetCode;
    this.tvSubmit = tvSubmit;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Adding to it is done separately, so the
    // value handed to bind is the layout root itself.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order the views are declared, and the first null one breaks out with id
    // naming it. So a layout that lacks both etConfirm and vLine is reported as missing etConfirm.
    missingId: {
      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etConfirm;
      EditText etConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etConfirm == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TypeTextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TypeTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TypeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast to LinearPracticeLayout is unchecked, so a root of another class fails here with
      // a ClassCastException rather than the missing-view message.
      return new ActivityChangePwdBinding((LinearPracticeLayout) rootView, etCode,
          etConfirm, etPassword, etPhone, tvAreaCode, tvGetCode, tvSubmit, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

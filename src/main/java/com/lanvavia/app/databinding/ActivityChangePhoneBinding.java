/*
 * Wraps the activity_change_phone layout in one object that holds its root and a typed reference
 * to each of its twelve required child views. Both inflate overloads create the view tree and pass
 * its root to bind, and bind can also be called directly on a tree inflated elsewhere. bind looks
 * the children up by id in a fixed order and stops at the first one that is absent, so the private
 * constructor only runs once every view has been found. The fields are final and set once in the
 * constructor, so a binding that has been returned never holds a null view.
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
 * The root is typed LinearPracticeLayout, so the top element of the layout must be that class,
 * because bind casts to it without a check.
 */
public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etCodeNew;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneNew;

  @NonNull
  public final TypeTextView tvAreaCode;

  @NonNull
  public final TypeTextView tvAreaCodeNew;

  @NonNull
  public final TypeTextView tvChangeTitle;

  @NonNull
  public final TypeTextView tvGetCode;

  @NonNull
  public final TypeTextView tvGetCodeNew;

  @NonNull
  public final TypeTextView tvSubmit;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  private ActivityChangePhoneBinding(@NonNull LinearPracticeLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etCodeNew, @NonNull EditText etPhone, @NonNull EditText etPhoneNew,
      @NonNull TypeTextView tvAreaCode, @NonNull TypeTextView tvAreaCodeNew,
      @NonNull TypeTextView tvChangeTitle, @NonNull TypeTextView tvGetCode,
      @NonNull TypeTextView tvGetCodeNew, @NonNull TypeTextView tvSubmit, @NonNull View vLine,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etCodeNew = etCodeNew;
    this.etPhone = etPhone;
    this.etPhoneNew = etPhoneNew;
    this.tvAreaCode = tvAreaCode;
    this.tvAreaCodeNew = tvAreaCodeNew;
    this.tvChangeTitle = tvChangeTitle;
    this.tvGetCode = tvGetCode;
    this.tvGetCodeNew = tvGetCodeNew;
    this.tvSubmit = tvSubmit;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  /**
   * Returns the root with its narrower type, so callers can use LinearPracticeLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached,
   * which suits passing getRoot to an activity's setContentView.
   */
  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because with true the inflater would return
    // the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break out of this block skips the return and lands on the throw below, with id still set
    // to the view that was not found. For example, if etCode and etCodeNew resolve but etPhone
    // does not, the message names etPhone and no later id is checked.
    missingId: {
      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etCodeNew;
      EditText etCodeNew = ViewBindings.findChildViewById(rootView, id);
      if (etCodeNew == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPhoneNew;
      EditText etPhoneNew = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNew == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TypeTextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvAreaCodeNew;
      TypeTextView tvAreaCodeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCodeNew == null) {
        break missingId;
      }

      id = R.id.tvChangeTitle;
      TypeTextView tvChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTitle == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TypeTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvGetCodeNew;
      TypeTextView tvGetCodeNew = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCodeNew == null) {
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

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      return new ActivityChangePhoneBinding((LinearPracticeLayout) rootView, etCode,
          etCodeNew, etPhone, etPhoneNew, tvAreaCode, tvAreaCodeNew, tvChangeTitle,
          tvGetCode, tvGetCodeNew, tvSubmit, vLine, vLine2);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

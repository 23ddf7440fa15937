/*
 * Binds the activity_create_pwd layout, which needs just two text inputs and one TypeTextView
 * under a LinearPracticeLayout root. Inflation goes through one of the inflate overloads and
 * always ends in bind. bind resolves the three ids in order and throws a NullPointerException
 * naming the first one that is absent.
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

public final class ActivityCreatePwdBinding implements ViewBinding {
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final EditText etConfirm;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TypeTextView tvSubmit;

  /**
   * Reached only from bind, after all three views have resolved.
   */
  private ActivityCreatePwdBinding(@NonNull LinearPracticeLayout rootView,
      @NonNull EditText etConfirm, @NonNull EditText etPassword, @NonNull TypeTextView tvSubmit) {
    this.rootView = rootView;
    this.etConfirm = etConfirm;
    this.etPassword = etPassword;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Either way the inflater gets false, so bind
   * receives the layout root and not the parent.
   */
  @NonNull
  public static ActivityCreatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id keeps the last id tried, so when a break jumps to the throw, the message names that view.
    // With etPassword absent, the message names etPassword and tvSubmit is never looked up.
    missingId: {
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

      id = R.id.tvSubmit;
      TypeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to LinearPracticeLayout without a check, so the layout's top element must
      // be of that type.
      return new ActivityCreatePwdBinding((LinearPracticeLayout) rootView, etConfirm, etPassword,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_word_captcha layout, a FrameLayout root holding a WordImageView and its
 * surrounding controls, to typed fields. Inflation feeds bind, which finds the five children by
 * id. It builds the binding only if all five are present and otherwise throws NullPointerException
 * naming the first missing id.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.library.captcha.widget.WordImageView;
import com.lanvavia.app.ui.view.LoadingView;

public final class DialogWordCaptchaBinding implements ViewBinding {
  /**
   * Exposed through getRoot. No other field refers to the root, unlike flBg in the rest-detail
   * binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final LoadingView ivLoading;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final ImageView tvRefresh;

  @NonNull
  public final WordImageView wordView;

  private DialogWordCaptchaBinding(@NonNull FrameLayout rootView, @NonNull TextView bottomTitle,
      @NonNull LoadingView ivLoading, @NonNull TextView tvDelete, @NonNull ImageView tvRefresh,
      @NonNull WordImageView wordView) {
    this.rootView = rootView;
    this.bottomTitle = bottomTitle;
    this.ivLoading = ivLoading;
    this.tvDelete = tvDelete;
    this.tvRefresh = tvRefresh;
    this.wordView = wordView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWordCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater derive layout params. Attachment is done separately, so
    // both paths reach bind the same way.
    View root = inflater.inflate(R.layout.dialog_word_captcha, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only in the constructor call, so a root that is not a FrameLayout fails with
   * ClassCastException after all five lookups have succeeded.
   */
  @NonNull
  public static DialogWordCaptchaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.bottomTitle;
      TextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      LoadingView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      ImageView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.wordView;
      WordImageView wordView = ViewBindings.findChildViewById(rootView, id);
      if (wordView == null) {
        break missingId;
      }

      return new DialogWordCaptchaBinding((FrameLayout) rootView, bottomTitle, ivLoading, tvDelete,
          tvRefresh, wordView);
    }
    // Reached only after a break, so id names the first child not found. For example, it is
    // R.id.tvDelete if bottomTitle and ivLoading were found but tvDelete was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

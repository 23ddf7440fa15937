/*
 * Binds the email captcha dialog layout to typed fields. inflate builds
 * R.layout.alert_email_captcha, and bind finds the email input, close icon, content container and
 * three text views by id. The root must be a RelativeLayout. bind throws an exception naming the
 * first missing view instead of returning a partial binding.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class AlertEmailCaptchaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TypeTextView tvSubmit;

  @NonNull
  public final TypeTextView tvTip;

  @NonNull
  public final TypeTextView tvTitle;

  /**
   * Private, because bind is the only caller and has already verified each view.
   */
  private AlertEmailCaptchaBinding(@NonNull RelativeLayout rootView, @NonNull EditText etEmail,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlContent,
      @NonNull TypeTextView tvSubmit, @NonNull TypeTextView tvTip,
      @NonNull TypeTextView tvTitle) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.ivClose = ivClose;
    this.rlContent = rlContent;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertEmailCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertEmailCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attachment happens below and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_email_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertEmailCaptchaBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that could not be found.
    int id;
    // Checks six ids in order; each break jumps to the exception code with id set to the first one
    // not found among the root's descendants.
    missingId: {
      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TypeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TypeTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all lookups, so a wrong root type throws
      // ClassCastException here rather than earlier.
      return new AlertEmailCaptchaBinding((RelativeLayout) rootView, etEmail, ivClose, rlContent,
          tvSubmit, tvTip, tvTitle);
    }
    // For example, a layout that lacks tvTip but contains etEmail, ivClose, rlContent and tvSubmit
    // ends here with id equal to R.id.tvTip, and tvTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

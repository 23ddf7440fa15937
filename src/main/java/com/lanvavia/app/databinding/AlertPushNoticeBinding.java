/*
 * Holds typed references to the close and icon images, the title, content and confirm text views
 * and the divider view of the alert_push_notice layout. inflate builds the tree and hands its root
 * to bind. bind resolves each required child by ID in a fixed order and either returns an instance
 * with all fields set or throws an exception naming the first missing ID. rlAlertMain is the root
 * RelativeLayout itself, the same object getRoot returns, so a change to one is seen through the
 * other.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class AlertPushNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlAlertMain;

  @NonNull
  public final TypeTextView tvAlertConfirm;

  @NonNull
  public final TypeTextView tvAlertContent;

  @NonNull
  public final TypeTextView tvAlertTitle;

  @NonNull
  public final View vAlertLine;

  private AlertPushNoticeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivIcon, @NonNull RelativeLayout rlAlertMain,
      @NonNull TypeTextView tvAlertConfirm, @NonNull TypeTextView tvAlertContent,
      @NonNull TypeTextView tvAlertTitle, @NonNull View vAlertLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.rlAlertMain = rlAlertMain;
    this.tvAlertConfirm = tvAlertConfirm;
    this.tvAlertContent = tvAlertContent;
    this.tvAlertTitle = tvAlertTitle;
    this.vAlertLine = vAlertLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertPushNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller must add getRoot() to a container or window
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertPushNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added with addView instead, which
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.alert_push_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertPushNoticeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that a break leaves it naming the view that was absent.
    // Checks run as ivClose, iv_icon, tvAlertConfirm, tvAlertContent, tvAlertTitle, vAlertLine,
    // and only the first failure is reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root cannot be found through findChildViewById, which looks only below it, so it is
      // cast directly; a root of another type throws ClassCastException.
      RelativeLayout rlAlertMain = (RelativeLayout) rootView;

      id = R.id.tvAlertConfirm;
      TypeTextView tvAlertConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertConfirm == null) {
        break missingId;
      }

      id = R.id.tvAlertContent;
      TypeTextView tvAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertContent == null) {
        break missingId;
      }

      id = R.id.tvAlertTitle;
      TypeTextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      // Typed as plain View, so any view class carrying this ID passes the lookup.
      id = R.id.vAlertLine;
      View vAlertLine = ViewBindings.findChildViewById(rootView, id);
      if (vAlertLine == null) {
        break missingId;
      }

      return new AlertPushNoticeBinding((RelativeLayout) rootView, ivClose, ivIcon, rlAlertMain,
          tvAlertConfirm, tvAlertContent, tvAlertTitle, vAlertLine);
    }
    // The exception message uses the resource name, not the raw int, to identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

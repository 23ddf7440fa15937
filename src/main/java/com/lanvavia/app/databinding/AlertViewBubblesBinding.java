/*
 * Holds typed references to the button row, the cancel, confirm, content and later text views and
 * the divider view of the alert_view_bubbles layout, whose root is a RelativeLayout. Both inflate
 * overloads build the tree and hand the root to bind. bind looks up each child by ID, in a fixed
 * order, and either returns an instance with all fields set or throws an exception naming the
 * first missing ID. rlAlertMain and getRoot refer to the same root object.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class AlertViewBubblesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ID, unlike rlAlertMain; because the lookup result is assigned to a LinearLayout, a
   * view with this ID of another class throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llBtLayout;

  @NonNull
  public final RelativeLayout rlAlertMain;

  @NonNull
  public final TypeTextView tvAlertCancel;

  @NonNull
  public final TypeTextView tvAlertConfirm;

  @NonNull
  public final TypeTextView tvAlertContent;

  @NonNull
  public final TypeTextView tvAlertLater;

  @NonNull
  public final View vAlertLine;

  private AlertViewBubblesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBtLayout, @NonNull RelativeLayout rlAlertMain,
      @NonNull TypeTextView tvAlertCancel, @NonNull TypeTextView tvAlertConfirm,
      @NonNull TypeTextView tvAlertContent, @NonNull TypeTextView tvAlertLater,
      @NonNull View vAlertLine) {
    this.rootView = rootView;
    this.llBtLayout = llBtLayout;
    this.rlAlertMain = rlAlertMain;
    this.tvAlertCancel = tvAlertCancel;
    this.tvAlertConfirm = tvAlertConfirm;
    this.tvAlertContent = tvAlertContent;
    this.tvAlertLater = tvAlertLater;
    this.vAlertLine = vAlertLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertViewBubblesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertViewBubblesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the root is added
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_view_bubbles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertViewBubblesBinding bind(@NonNull View rootView) {
    int id;
    // id holds each ID before its lookup, so a break reports the missing one. Checks run as
    // llBtLayout, tvAlertCancel, tvAlertConfirm, tvAlertContent, tvAlertLater, vAlertLine; if
    // tvAlertCancel and tvAlertLater are both absent, the message names tvAlertCancel.
    missingId: {
      id = R.id.llBtLayout;
      LinearLayout llBtLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBtLayout == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById covers only its descendants;
      // a root of another type throws ClassCastException.
      RelativeLayout rlAlertMain = (RelativeLayout) rootView;

      id = R.id.tvAlertCancel;
      TypeTextView tvAlertCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertCancel == null) {
        break missingId;
      }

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

      id = R.id.tvAlertLater;
      TypeTextView tvAlertLater = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertLater == null) {
        break missingId;
      }

      id = R.id.vAlertLine;
      // Typed as plain View, so only the ID has to match, not the view class.
      View vAlertLine = ViewBindings.findChildViewById(rootView, id);
      if (vAlertLine == null) {
        break missingId;
      }

      return new AlertViewBubblesBinding((RelativeLayout) rootView, llBtLayout, rlAlertMain,
          tvAlertCancel, tvAlertConfirm, tvAlertContent, tvAlertLater, vAlertLine);
    }
    // The failed ID's resource name, not its int value, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

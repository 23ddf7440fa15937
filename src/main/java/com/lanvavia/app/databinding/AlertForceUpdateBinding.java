/*
 * Holds typed references to the icon, spacer and title, content and confirm text views of the
 * alert_force_update layout, so callers reach them without repeated lookups. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind finds each
 * required child by ID, then either returns an instance with every field set or throws an
 * exception naming the first ID it could not find. The llNoticeLayout field and getRoot return the
 * same LinearLayout object.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class AlertForceUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Not found by ID: bind casts the root into this field, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llNoticeLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final TypeTextView tvAlertConfirm;

  @NonNull
  public final TypeTextView tvAlertContent;

  @NonNull
  public final TypeTextView tvAlertTitle;

  private AlertForceUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llNoticeLayout, @NonNull Space space,
      @NonNull TypeTextView tvAlertConfirm, @NonNull TypeTextView tvAlertContent,
      @NonNull TypeTextView tvAlertTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llNoticeLayout = llNoticeLayout;
    this.space = space;
    this.tvAlertConfirm = tvAlertConfirm;
    this.tvAlertContent = tvAlertContent;
    this.tvAlertTitle = tvAlertTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachment is always left to addView below. Calling this with attachToParent true and a null
    // parent therefore throws a NullPointerException.
    View root = inflater.inflate(R.layout.alert_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertForceUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so breaking out of this block leaves id
    // naming the missing view. Checks run as iv_icon, space, tvAlertConfirm, tvAlertContent,
    // tvAlertTitle, so if both space and tvAlertTitle are absent, only space is reported.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only the root's children. A
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llNoticeLayout = (LinearLayout) rootView;

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      id = R.id.tvAlertTitle;
      TypeTextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      return new AlertForceUpdateBinding((LinearLayout) rootView, ivIcon, llNoticeLayout, space,
          tvAlertConfirm, tvAlertContent, tvAlertTitle);
    }
    // getResourceName turns the int ID into its "package:type/name" form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

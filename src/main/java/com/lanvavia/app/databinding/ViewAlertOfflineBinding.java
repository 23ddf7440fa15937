/*
 * Binds the view_alert_offline layout. It exposes a RelativeLayout root, also available as rlMain,
 * plus a button row, five TypeTextViews and two divider views. inflate inflates the layout
 * unattached, optionally adds it to the parent and then delegates to bind. bind checks eight child
 * ids in a fixed order and builds the instance only when all of them resolve. It throws
 * NullPointerException naming the first missing id.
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

public final class ViewAlertOfflineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBtLayout;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TypeTextView tvCancel;

  @NonNull
  public final TypeTextView tvConfirm;

  @NonNull
  public final TypeTextView tvContent;

  @NonNull
  public final TypeTextView tvOnline;

  @NonNull
  public final TypeTextView tvTitle;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vAlertLine;

  @NonNull
  public final View vLine;

  private ViewAlertOfflineBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBtLayout, @NonNull RelativeLayout rlMain,
      @NonNull TypeTextView tvCancel, @NonNull TypeTextView tvConfirm,
      @NonNull TypeTextView tvContent, @NonNull TypeTextView tvOnline,
      @NonNull TypeTextView tvTitle, @NonNull View vAlertLine, @NonNull View vLine) {
    this.rootView = rootView;
    this.llBtLayout = llBtLayout;
    this.rlMain = rlMain;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvOnline = tvOnline;
    this.tvTitle = tvTitle;
    this.vAlertLine = vAlertLine;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation. The explicit addView adds the view, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_alert_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertOfflineBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so a break can report which view was missing.
    int id;
    missingId: {
      id = R.id.llBtLayout;
      LinearLayout llBtLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBtLayout == null) {
        break missingId;
      }

      // rlMain is the root itself. This cast runs after llBtLayout is found but before tvCancel is
      // searched, so a root that is not a RelativeLayout fails at this point.
      RelativeLayout rlMain = (RelativeLayout) rootView;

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

      id = R.id.tvContent;
      TypeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      TypeTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vAlertLine;
      View vAlertLine = ViewBindings.findChildViewById(rootView, id);
      if (vAlertLine == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // rootView and rlMain are the same object.
      return new ViewAlertOfflineBinding((RelativeLayout) rootView, llBtLayout, rlMain, tvCancel,
          tvConfirm, tvContent, tvOnline, tvTitle, vAlertLine, vLine);
    }
    // For example, if the seven earlier lookups succeed and only vLine is absent, id is R.id.vLine
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

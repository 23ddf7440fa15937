/*
 * Holds typed references to the close image, the confirm, title, level title and level content
 * text views and the divider view of the alert_update_notice layout. Both inflate overloads build
 * the tree from that layout and pass the root to bind. bind resolves each child by ID, in a fixed
 * order, and either returns an instance with every field set or throws an exception naming the
 * first ID it could not find. rlAlertMain holds the root LinearLayout, the same object getRoot
 * returns.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class AlertUpdateNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Set in bind by casting the root, not by lookup, so it and getRoot are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rlAlertMain;

  @NonNull
  public final TypeTextView tvAlertConfirm;

  @NonNull
  public final TypeTextView tvAlertTitle;

  @NonNull
  public final TypeTextView tvLevelContent;

  @NonNull
  public final TypeTextView tvLevelTitle;

  @NonNull
  public final View vAlertLine;

  private AlertUpdateNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout rlAlertMain, @NonNull TypeTextView tvAlertConfirm,
      @NonNull TypeTextView tvAlertTitle, @NonNull TypeTextView tvLevelContent,
      @NonNull TypeTextView tvLevelTitle, @NonNull View vAlertLine) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlAlertMain = rlAlertMain;
    this.tvAlertConfirm = tvAlertConfirm;
    this.tvAlertTitle = tvAlertTitle;
    this.tvLevelContent = tvLevelContent;
    this.tvLevelTitle = tvLevelTitle;
    this.vAlertLine = vAlertLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertUpdateNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment leaves placing the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertUpdateNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never happens inside the inflater. With attachToParent true the root is added by
    // addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.alert_update_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertUpdateNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so the break leaves id on the missing view. Checks
    // run as ivClose, tvAlertConfirm, tvAlertTitle, tvLevelContent, tvLevelTitle, vAlertLine; with
    // tvAlertTitle and vAlertLine both absent, only tvAlertTitle is named.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Cast rather than found by ID, since findChildViewById looks only at the root's children. A
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout rlAlertMain = (LinearLayout) rootView;

      id = R.id.tvAlertConfirm;
      TypeTextView tvAlertConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertConfirm == null) {
        break missingId;
      }

      id = R.id.tvAlertTitle;
      TypeTextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      id = R.id.tvLevelContent;
      TypeTextView tvLevelContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelContent == null) {
        break missingId;
      }

      id = R.id.tvLevelTitle;
      TypeTextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.vAlertLine;
      // Declared as a plain View, so any view class with this ID satisfies the check.
      View vAlertLine = ViewBindings.findChildViewById(rootView, id);
      if (vAlertLine == null) {
        break missingId;
      }

      return new AlertUpdateNoticeBinding((LinearLayout) rootView, ivClose, rlAlertMain,
          tvAlertConfirm, tvAlertTitle, tvLevelContent, tvLevelTitle, vAlertLine);
    }
    // getResourceName gives the "package:type/name" form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

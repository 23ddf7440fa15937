/*
 * Holds direct references to the views of the alert_view_hint layout so callers read fields
 * instead of searching the view tree. Both inflate overloads end in bind, and callers holding an
 * already inflated root call bind directly. bind checks that eight child views exist and fails
 * with the missing view's resource name otherwise. The root view is exposed twice, as getRoot and
 * as rlAlertMain.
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
import com.telnotec.specialtext.SpecialTextView;

public final class AlertViewHintBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind fills it and rlAlertMain with the same RelativeLayout object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBtLayout;

  @NonNull
  public final RelativeLayout rlAlertMain;

  @NonNull
  public final TypeTextView tvAlertCancel;

  @NonNull
  public final TypeTextView tvAlertConfirm;

  @NonNull
  public final SpecialTextView tvAlertContent;

  @NonNull
  public final SpecialTextView tvAlertContent2;

  @NonNull
  public final TypeTextView tvTitle;

  @NonNull
  public final View vAlertLine;

  @NonNull
  public final View vLine;

  private AlertViewHintBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBtLayout,
      @NonNull RelativeLayout rlAlertMain, @NonNull TypeTextView tvAlertCancel,
      @NonNull TypeTextView tvAlertConfirm, @NonNull SpecialTextView tvAlertContent,
      @NonNull SpecialTextView tvAlertContent2, @NonNull TypeTextView tvTitle,
      @NonNull View vAlertLine, @NonNull View vLine) {
    this.rootView = rootView;
    this.llBtLayout = llBtLayout;
    this.rlAlertMain = rlAlertMain;
    this.tvAlertCancel = tvAlertCancel;
    this.tvAlertConfirm = tvAlertConfirm;
    this.tvAlertContent = tvAlertContent;
    this.tvAlertContent2 = tvAlertContent2;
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
  public static AlertViewHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertViewHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view, and the add below happens only on request. When attachToParent is
    // true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.alert_view_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertViewHintBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each step stores the resource id before its lookup, so a null result that breaks out leaves
    // id naming the missing view. For example, if the layout lacks vAlertLine, id stays at
    // R.id.vAlertLine and the message names that entry.
    missingId: {
      id = R.id.llBtLayout;
      LinearLayout llBtLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBtLayout == null) {
        break missingId;
      }

      // rlAlertMain is not looked up because it is the root itself, so bind needs a RelativeLayout
      // root and throws ClassCastException for any other view type.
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
      SpecialTextView tvAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertContent == null) {
        break missingId;
      }

      id = R.id.tvAlertContent2;
      SpecialTextView tvAlertContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertContent2 == null) {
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

      // Reached only after all eight lookups return a view, so every field of the new binding is
      // non-null.
      return new AlertViewHintBinding((RelativeLayout) rootView, llBtLayout, rlAlertMain,
          tvAlertCancel, tvAlertConfirm, tvAlertContent, tvAlertContent2, tvTitle, vAlertLine,
          vLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

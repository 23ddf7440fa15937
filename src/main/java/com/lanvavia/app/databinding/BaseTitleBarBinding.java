/*
 * Gives typed access to the views of the base_title_bar layout: a FrameLayout root, three
 * ImageViews, a RelativeLayout and two TypeTextViews. Either inflate overload builds the layout
 * and hands the root to bind, which casts the root and then looks up six children in a fixed
 * order. If any child is absent, bind throws a NullPointerException naming that view's resource.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class BaseTitleBarBinding implements ViewBinding {
  /**
   * Same FrameLayout object as flRoot; bind assigns both from the root view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelper;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlTitleContent;

  @NonNull
  public final TypeTextView tvRight;

  @NonNull
  public final TypeTextView tvTitle;

  private BaseTitleBarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivBack, @NonNull ImageView ivHelper, @NonNull ImageView ivRight,
      @NonNull RelativeLayout rlTitleContent, @NonNull TypeTextView tvRight,
      @NonNull TypeTextView tvTitle) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivBack = ivBack;
    this.ivHelper = ivHelper;
    this.ivRight = ivRight;
    this.rlTitleContent = rlTitleContent;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout params; attaching is a separate step, and
    // it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleBarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The id is set before each lookup, so breaking out of this block leaves the id of the first
    // missing child for the error message below.
    missingId: {
      // flRoot is the root view itself rather than a child, so a root that is not a FrameLayout
      // fails here with ClassCastException, before any child lookup.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHelper;
      ImageView ivHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivHelper == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rlTitleContent;
      RelativeLayout rlTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContent == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TypeTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when ivBack, ivHelper, ivRight, rlTitleContent, tvRight and tvTitle were all
      // found.
      return new BaseTitleBarBinding((FrameLayout) rootView, flRoot, ivBack, ivHelper, ivRight,
          rlTitleContent, tvRight, tvTitle);
    }
    // Converts the id kept from the failed lookup into a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

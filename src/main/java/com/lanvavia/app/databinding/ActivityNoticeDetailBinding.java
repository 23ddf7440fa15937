/*
 * Gives typed references to the nine child views of the activity_notice_detail layout, whose root
 * is a LinearPracticeLayout: a medal image, a content container, a title bar, five text views and
 * a divider. Either inflate overload ends in bind, which walks the ids in field order, stops at
 * the first view it cannot find and reports it by resource name; when all are present the private
 * constructor stores them and getRoot returns the root bind was given.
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
import com.lanvavia.app.ui.view.commview.BaseTitleBar;
import com.lanvavia.app.ui.view.practice.LinearPracticeLayout;

public final class ActivityNoticeDetailBinding implements ViewBinding {
  /**
   * Private so the root is only reached through getRoot; it is the same object passed to bind.
   */
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final LinearLayout llNewContent;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TypeTextView tvContent;

  @NonNull
  public final TypeTextView tvMedalContent;

  @NonNull
  public final TypeTextView tvTime;

  @NonNull
  public final TypeTextView tvTips;

  @NonNull
  public final TypeTextView tvType;

  @NonNull
  public final View vLine;

  /**
   * Called only from bind after every lookup succeeded, so none of the nine fields is ever null.
   */
  private ActivityNoticeDetailBinding(@NonNull LinearPracticeLayout rootView,
      @NonNull ImageView ivMedal, @NonNull LinearLayout llNewContent,
      @NonNull BaseTitleBar titleBar, @NonNull TypeTextView tvContent,
      @NonNull TypeTextView tvMedalContent, @NonNull TypeTextView tvTime,
      @NonNull TypeTextView tvTips, @NonNull TypeTextView tvType, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.llNewContent = llNewContent;
    this.titleBar = titleBar;
    this.tvContent = tvContent;
    this.tvMedalContent = tvMedalContent;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvType = tvType;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller receives a detached tree and must add getRoot to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, which bind needs;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // If, say, every view up to tvTime is found but tvTips is not, control leaves the block with
    // id equal to R.id.tvTips and the exception names tvTips.
    missingId: {
      id = R.id.ivMedal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.llNewContent;
      LinearLayout llNewContent = ViewBindings.findChildViewById(rootView, id);
      if (llNewContent == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TypeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMedalContent;
      TypeTextView tvMedalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TypeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TypeTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvType;
      TypeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearPracticeLayout; any other root fails here with
      // ClassCastException even though all children were found.
      return new ActivityNoticeDetailBinding((LinearPracticeLayout) rootView, ivMedal, llNewContent,
          titleBar, tvContent, tvMedalContent, tvTime, tvTips, tvType, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

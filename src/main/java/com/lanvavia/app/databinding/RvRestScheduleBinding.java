/*
 * Binds the rv_rest_schedule layout to typed final fields. Its FrameLayout root holds two
 * ImageViews, a plain View, a LinearLayout and eight TypeTextView children. Both inflate methods
 * end in bind, which looks up the twelve children in declaration order and stops at the first one
 * missing. The root itself is also exposed as flItem, so flItem and getRoot return the same view
 * object.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class RvRestScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root to it instead of searching
   * for a child.
   */
  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final View ivLine;

  @NonNull
  public final LinearLayout linItem;

  @NonNull
  public final TypeTextView tvBz;

  @NonNull
  public final TypeTextView tvContinuance;

  @NonNull
  public final TypeTextView tvCycle;

  @NonNull
  public final TypeTextView tvNote;

  @NonNull
  public final TypeTextView tvSetting;

  @NonNull
  public final TypeTextView tvTime;

  @NonNull
  public final TypeTextView tvType;

  @NonNull
  public final TypeTextView tvWeek;

  /**
   * Takes every view already resolved and does no lookups itself. Being private, it is reached
   * only through bind.
   */
  private RvRestScheduleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItem,
      @NonNull ImageView ivBell, @NonNull ImageView ivDel, @NonNull View ivLine,
      @NonNull LinearLayout linItem, @NonNull TypeTextView tvBz,
      @NonNull TypeTextView tvContinuance, @NonNull TypeTextView tvCycle,
      @NonNull TypeTextView tvNote, @NonNull TypeTextView tvSetting, @NonNull TypeTextView tvTime,
      @NonNull TypeTextView tvType, @NonNull TypeTextView tvWeek) {
    this.rootView = rootView;
    this.flItem = flItem;
    this.ivBell = ivBell;
    this.ivDel = ivDel;
    this.ivLine = ivLine;
    this.linItem = linItem;
    this.tvBz = tvBz;
    this.tvContinuance = tvContinuance;
    this.tvCycle = tvCycle;
    this.tvNote = tvNote;
    this.tvSetting = tvSetting;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvRestScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvRestScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is passed, so the parent only provides layout
    // parameters. If attachToParent is true and the parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.rv_rest_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvRestScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // flItem is the root cast directly, not found by a child lookup, so it cannot trigger the
      // missing-id branch. A root that is not a FrameLayout throws ClassCastException here, before
      // any child is checked.
      FrameLayout flItem = (FrameLayout) rootView;

      // From here on, each id is stored before its lookup, so a break leaves id set to the first
      // child not found. For example, if ivBell and ivDel exist but ivLine does not, the message
      // names ivLine and the later children are never searched.
      id = R.id.ivBell;
      ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivLine;
      View ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.linItem;
      LinearLayout linItem = ViewBindings.findChildViewById(rootView, id);
      if (linItem == null) {
        break missingId;
      }

      id = R.id.tvBz;
      TypeTextView tvBz = ViewBindings.findChildViewById(rootView, id);
      if (tvBz == null) {
        break missingId;
      }

      id = R.id.tvContinuance;
      TypeTextView tvContinuance = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuance == null) {
        break missingId;
      }

      id = R.id.tvCycle;
      TypeTextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TypeTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TypeTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TypeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TypeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TypeTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; it is the same object already held
      // in flItem.
      return new RvRestScheduleBinding((FrameLayout) rootView, flItem, ivBell, ivDel, ivLine,
          linItem, tvBz, tvContinuance, tvCycle, tvNote, tvSetting, tvTime, tvType, tvWeek);
    }
    // getResourceName turns the saved id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

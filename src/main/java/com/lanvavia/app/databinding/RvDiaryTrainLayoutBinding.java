/*
 * Gives typed handles to the views of the rv_diary_train_layout item, whose root is a RotateView.
 * inflate creates the tree and passes it to bind. bind checks the required children one at a time
 * in a fixed order and builds the holder only when every lookup succeeds; otherwise it throws with
 * the name of the first id it could not find. flRoot is the root itself rather than a found child,
 * so getRoot() and flRoot are one object.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.library.record.RecordTextView;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.ButtonView;
import com.lanvavia.app.ui.view.commview.LineView;
import com.lanvavia.app.ui.view.commview.NestEditText;
import com.lanvavia.app.ui.view.commview.PointTextView;
import com.lanvavia.app.ui.view.commview.RotateView;
import com.lanvavia.app.ui.view.progress.widget.RangeSeekBar;
import com.telnotec.specialtext.SpecialTextView;

public final class RvDiaryTrainLayoutBinding implements ViewBinding {
  /**
   * The same object as flRoot, held with the RotateView type that getRoot() returns.
   */
  @NonNull
  private final RotateView rootView;

  @NonNull
  public final ButtonView btDes;

  @NonNull
  public final NestEditText etDes;

  /**
   * Refers to the root RotateView itself, not to a child found by id.
   */
  @NonNull
  public final RotateView flRoot;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final RangeSeekBar proMinute;

  @NonNull
  public final RelativeLayout rlEvent;

  @NonNull
  public final RelativeLayout rlEventDes;

  @NonNull
  public final TypeTextView tvDes;

  @NonNull
  public final TypeTextView tvDesCancel;

  @NonNull
  public final TypeTextView tvDesName;

  @NonNull
  public final SpecialTextView tvDesTime;

  @NonNull
  public final SpecialTextView tvExpectTime;

  @NonNull
  public final PointTextView tvHint;

  @NonNull
  public final TypeTextView tvName;

  @NonNull
  public final TypeTextView tvSetting;

  @NonNull
  public final SpecialTextView tvUseTime;

  @NonNull
  public final TypeTextView tvZN;

  @NonNull
  public final LineView vLine;

  @NonNull
  public final RecordTextView vRecordText;

  private RvDiaryTrainLayoutBinding(@NonNull RotateView rootView, @NonNull ButtonView btDes,
      @NonNull NestEditText etDes, @NonNull RotateView flRoot, @NonNull ImageView ivBottom,
      @NonNull ImageView ivTop, @NonNull LinearLayout llOrder, @NonNull RangeSeekBar proMinute,
      @NonNull RelativeLayout rlEvent, @NonNull RelativeLayout rlEventDes,
      @NonNull TypeTextView tvDes, @NonNull TypeTextView tvDesCancel,
      @NonNull TypeTextView tvDesName, @NonNull SpecialTextView tvDesTime,
      @NonNull SpecialTextView tvExpectTime, @NonNull PointTextView tvHint,
      @NonNull TypeTextView tvName, @NonNull TypeTextView tvSetting,
      @NonNull SpecialTextView tvUseTime, @NonNull TypeTextView tvZN, @NonNull LineView vLine,
      @NonNull RecordTextView vRecordText) {
    this.rootView = rootView;
    this.btDes = btDes;
    this.etDes = etDes;
    this.flRoot = flRoot;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.llOrder = llOrder;
    this.proMinute = proMinute;
    this.rlEvent = rlEvent;
    this.rlEventDes = rlEventDes;
    this.tvDes = tvDes;
    this.tvDesCancel = tvDesCancel;
    this.tvDesName = tvDesName;
    this.tvDesTime = tvDesTime;
    this.tvExpectTime = tvExpectTime;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvSetting = tvSetting;
    this.tvUseTime = tvUseTime;
    this.tvZN = tvZN;
    this.vLine = vLine;
    this.vRecordText = vRecordText;
  }

  @Override
  @NonNull
  public RotateView getRoot() {
    // Returns the same RotateView that bind received, with no lookup.
    return rootView;
  }

  @NonNull
  public static RvDiaryTrainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvDiaryTrainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Attaching is done
    // separately below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_diary_train_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvDiaryTrainLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block works as an early exit: any null lookup breaks out with id already set to
    // the view that failed, skipping the constructor call.
    missingId: {
      id = R.id.btDes;
      // The generic result is cast at this assignment, so a view found with this id but of another
      // class throws ClassCastException rather than reporting a missing id.
      ButtonView btDes = ViewBindings.findChildViewById(rootView, id);
      if (btDes == null) {
        break missingId;
      }

      id = R.id.etDes;
      NestEditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, because findChildViewById never matches the view
      // it starts from. A root of another type throws ClassCastException here.
      RotateView flRoot = (RotateView) rootView;

      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.proMinute;
      RangeSeekBar proMinute = ViewBindings.findChildViewById(rootView, id);
      if (proMinute == null) {
        break missingId;
      }

      id = R.id.rlEvent;
      RelativeLayout rlEvent = ViewBindings.findChildViewById(rootView, id);
      if (rlEvent == null) {
        break missingId;
      }

      id = R.id.rlEventDes;
      RelativeLayout rlEventDes = ViewBindings.findChildViewById(rootView, id);
      if (rlEventDes == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TypeTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDesCancel;
      TypeTextView tvDesCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDesCancel == null) {
        break missingId;
      }

      id = R.id.tvDesName;
      TypeTextView tvDesName = ViewBindings.findChildViewById(rootView, id);
      if (tvDesName == null) {
        break missingId;
      }

      id = R.id.tvDesTime;
      SpecialTextView tvDesTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTime == null) {
        break missingId;
      }

      id = R.id.tvExpectTime;
      SpecialTextView tvExpectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectTime == null) {
        break missingId;
      }

      // Lookup order decides the report: if both tvHint and vLine were absent, the exception names
      // tvHint because it is checked first.
      id = R.id.tvHint;
      PointTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvName;
      TypeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TypeTextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tvUseTime;
      SpecialTextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      id = R.id.tvZN;
      TypeTextView tvZN = ViewBindings.findChildViewById(rootView, id);
      if (tvZN == null) {
        break missingId;
      }

      id = R.id.vLine;
      LineView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vRecordText;
      // This is the last check, so reaching the constructor below means every required view was
      // found.
      RecordTextView vRecordText = ViewBindings.findChildViewById(rootView, id);
      if (vRecordText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as flRoot.
      return new RvDiaryTrainLayoutBinding((RotateView) rootView, btDes, etDes, flRoot, ivBottom,
          ivTop, llOrder, proMinute, rlEvent, rlEventDes, tvDes, tvDesCancel, tvDesName, tvDesTime,
          tvExpectTime, tvHint, tvName, tvSetting, tvUseTime, tvZN, vLine, vRecordText);
    }
    // This is reached only through a break, so id names the first absent view. getResourceName
    // renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException carrying the resource name rather than
    // returned as null, so callers never receive a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the view_daily layout to typed fields so callers can reach them without
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each required child by id in a fixed order, stops at the first one absent, and
 * otherwise passes every found view to the private constructor. The root must be a
 * RotateViewBackground, since it is both the value getRoot returns and the rlRotate field. Once
 * built, the object only holds references and changes nothing in the views.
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
import com.lanvavia.app.library.scrollbar.SmartScrollBar;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.LineView;
import com.lanvavia.app.ui.view.commview.PointTextView;
import com.lanvavia.app.ui.view.commview.RotateViewBackground;
import com.lanvavia.app.ui.view.commview.ShapeTextView;
import com.telnotec.specialtext.SpecialTextView;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class ViewDailyBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as rlRotate.
   */
  @NonNull
  private final RotateViewBackground rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlFront;

  /**
   * Not found by id; bind casts the root itself into this field, so it always equals rootView.
   */
  @NonNull
  public final RotateViewBackground rlRotate;

  @NonNull
  public final CleverRecyclerView rvDate;

  @NonNull
  public final CleverRecyclerView rvDateWeek;

  @NonNull
  public final CleverRecyclerView rvEvents;

  @NonNull
  public final SmartScrollBar rvScrollBar;

  @NonNull
  public final TypeTextView tvAloneNumber;

  @NonNull
  public final TypeTextView tvDaily;

  @NonNull
  public final TypeTextView tvDate;

  @NonNull
  public final TypeTextView tvDurHint;

  @NonNull
  public final SpecialTextView tvDuration;

  @NonNull
  public final TypeTextView tvMore;

  @NonNull
  public final TypeTextView tvNoData;

  @NonNull
  public final PointTextView tvRecord;

  @NonNull
  public final ShapeTextView tvToday;

  @NonNull
  public final PointTextView tvUnRecord;

  @NonNull
  public final TypeTextView tvWeekAlone;

  @NonNull
  public final TypeTextView tvWeekCommon;

  @NonNull
  public final SpecialTextView tvZnLength;

  @NonNull
  public final TypeTextView tvZnTitle;

  @NonNull
  public final TypeTextView tvZnrj;

  @NonNull
  public final LineView vLine;

  @NonNull
  public final LineView vLine2;

  @NonNull
  public final LineView vLine3;

  @NonNull
  public final LineView vLine4;

  @NonNull
  public final LineView vLine5;

  @NonNull
  public final LineView vLine6;

  @NonNull
  public final LineView vLine7;

  /**
   * Typed as a plain View, unlike vLine to vLine7, so any view class under that id is accepted.
   */
  @NonNull
  public final View vLine8;

  /**
   * Private so that instances come only from bind, after every child has been checked non-null; it
   * stores references and does no checks of its own.
   */
  private ViewDailyBinding(@NonNull RotateViewBackground rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlFront,
      @NonNull RotateViewBackground rlRotate, @NonNull CleverRecyclerView rvDate,
      @NonNull CleverRecyclerView rvDateWeek, @NonNull CleverRecyclerView rvEvents,
      @NonNull SmartScrollBar rvScrollBar, @NonNull TypeTextView tvAloneNumber,
      @NonNull TypeTextView tvDaily, @NonNull TypeTextView tvDate, @NonNull TypeTextView tvDurHint,
      @NonNull SpecialTextView tvDuration, @NonNull TypeTextView tvMore,
      @NonNull TypeTextView tvNoData, @NonNull PointTextView tvRecord,
      @NonNull ShapeTextView tvToday, @NonNull PointTextView tvUnRecord,
      @NonNull TypeTextView tvWeekAlone, @NonNull TypeTextView tvWeekCommon,
      @NonNull SpecialTextView tvZnLength, @NonNull TypeTextView tvZnTitle,
      @NonNull TypeTextView tvZnrj, @NonNull LineView vLine, @NonNull LineView vLine2,
      @NonNull LineView vLine3, @NonNull LineView vLine4, @NonNull LineView vLine5,
      @NonNull LineView vLine6, @NonNull LineView vLine7, @NonNull View vLine8) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlBack = rlBack;
    this.rlFront = rlFront;
    this.rlRotate = rlRotate;
    this.rvDate = rvDate;
    this.rvDateWeek = rvDateWeek;
    this.rvEvents = rvEvents;
    this.rvScrollBar = rvScrollBar;
    this.tvAloneNumber = tvAloneNumber;
    this.tvDaily = tvDaily;
    this.tvDate = tvDate;
    this.tvDurHint = tvDurHint;
    this.tvDuration = tvDuration;
    this.tvMore = tvMore;
    this.tvNoData = tvNoData;
    this.tvRecord = tvRecord;
    this.tvToday = tvToday;
    this.tvUnRecord = tvUnRecord;
    this.tvWeekAlone = tvWeekAlone;
    this.tvWeekCommon = tvWeekCommon;
    this.tvZnLength = tvZnLength;
    this.tvZnTitle = tvZnTitle;
    this.tvZnrj = tvZnrj;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
    this.vLine6 = vLine6;
    this.vLine7 = vLine7;
    this.vLine8 = vLine8;
  }

  @Override
  @NonNull
  public RotateViewBackground getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent, so the root gets no layout params
    // from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply layout params
    // while leaving the add to the next step; when parent is null the root gets no such params.
    View root = inflater.inflate(R.layout.view_daily, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere. Each lookup searches only the root's descendants, and a
   * view of the wrong class under a known id fails with ClassCastException at its assignment
   * rather than with the missing-view error.
   */
  @NonNull
  public static ViewDailyBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Every successful lookup falls through to the return at the end of the block; a break skips
    // it and jumps to the throw, with id still naming the child that was absent. For example, if
    // only rlBack is missing, the ivClose check passes, id becomes R.id.rlBack, the break fires
    // and the message names rlBack.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlFront;
      RelativeLayout rlFront = ViewBindings.findChildViewById(rootView, id);
      if (rlFront == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, because ViewBindings.findChildViewById
      // searches only beneath the root and would not find the root's own id. If the root is not a
      // RotateViewBackground, this cast throws ClassCastException once ivClose, rlBack and rlFront
      // have been found, before any later child is checked.
      RotateViewBackground rlRotate = (RotateViewBackground) rootView;

      id = R.id.rvDate;
      CleverRecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
      if (rvDate == null) {
        break missingId;
      }

      id = R.id.rvDateWeek;
      CleverRecyclerView rvDateWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvDateWeek == null) {
        break missingId;
      }

      id = R.id.rvEvents;
      CleverRecyclerView rvEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.rvScrollBar;
      SmartScrollBar rvScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (rvScrollBar == null) {
        break missingId;
      }

      id = R.id.tvAloneNumber;
      TypeTextView tvAloneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAloneNumber == null) {
        break missingId;
      }

      id = R.id.tvDaily;
      TypeTextView tvDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TypeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDurHint;
      TypeTextView tvDurHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDurHint == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      SpecialTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TypeTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TypeTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      PointTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvToday;
      ShapeTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvUnRecord;
      PointTextView tvUnRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvUnRecord == null) {
        break missingId;
      }

      id = R.id.tvWeekAlone;
      TypeTextView tvWeekAlone = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekAlone == null) {
        break missingId;
      }

      id = R.id.tvWeekCommon;
      TypeTextView tvWeekCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekCommon == null) {
        break missingId;
      }

      id = R.id.tvZnLength;
      SpecialTextView tvZnLength = ViewBindings.findChildViewById(rootView, id);
      if (tvZnLength == null) {
        break missingId;
      }

      id = R.id.tvZnTitle;
      TypeTextView tvZnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvZnTitle == null) {
        break missingId;
      }

      id = R.id.tvZnrj;
      TypeTextView tvZnrj = ViewBindings.findChildViewById(rootView, id);
      if (tvZnrj == null) {
        break missingId;
      }

      id = R.id.vLine;
      LineView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine2;
      LineView vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vLine3;
      LineView vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.vLine4;
      LineView vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.vLine5;
      LineView vLine5 = ViewBindings.findChildViewById(rootView, id);
      if (vLine5 == null) {
        break missingId;
      }

      id = R.id.vLine6;
      LineView vLine6 = ViewBindings.findChildViewById(rootView, id);
      if (vLine6 == null) {
        break missingId;
      }

      id = R.id.vLine7;
      LineView vLine7 = ViewBindings.findChildViewById(rootView, id);
      if (vLine7 == null) {
        break missingId;
      }

      id = R.id.vLine8;
      View vLine8 = ViewBindings.findChildViewById(rootView, id);
      if (vLine8 == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and rlRotate end up as
      // the same reference.
      return new ViewDailyBinding((RotateViewBackground) rootView, ivClose, rlBack, rlFront,
          rlRotate, rvDate, rvDateWeek, rvEvents, rvScrollBar, tvAloneNumber, tvDaily, tvDate,
          tvDurHint, tvDuration, tvMore, tvNoData, tvRecord, tvToday, tvUnRecord, tvWeekAlone,
          tvWeekCommon, tvZnLength, tvZnTitle, tvZnrj, vLine, vLine2, vLine3, vLine4, vLine5,
          vLine6, vLine7, vLine8);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message is
    // readable; this only runs after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate and bind are not forced
    // to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

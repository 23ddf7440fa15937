/*
 * Holds typed references to the children of the layout_set_rest_time_v2 layout, so callers reach
 * them through fields instead of repeated id lookups. Every path runs through bind: both inflate
 * overloads build the view tree and hand its root to bind. bind resolves each required child by id
 * and calls the private constructor only after every lookup succeeds. The root must be a
 * RelativeLayout, and it serves both as the value returned by getRoot and as rlAlertMain. If any
 * looked-up id is absent, bind throws rather than returning a partly filled object.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.SwitchButton;
import com.lanvavia.app.ui.view.TypeTextView;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class LayoutSetRestTimeV2Binding implements ViewBinding {
  /**
   * This is the root of the inflated tree. bind casts the passed view to RelativeLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchButton btRingSwitch;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final NumberPickerView npHour;

  @NonNull
  public final NumberPickerView npMinute;

  @NonNull
  public final NestedScrollView nsRest;

  @NonNull
  public final RelativeLayout relAlert;

  @NonNull
  public final RelativeLayout relRepeatWeek;

  @NonNull
  public final RelativeLayout relServiceType;

  @NonNull
  public final RelativeLayout relTitle;

  /**
   * This field is not found by id. bind sets it to the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlAlertMain;

  @NonNull
  public final CleverRecyclerView rvWeek;

  @NonNull
  public final TypeTextView tvBeforeStartText;

  @NonNull
  public final TypeTextView tvCancel;

  @NonNull
  public final TypeTextView tvContinueText;

  @NonNull
  public final TypeTextView tvHourText;

  @NonNull
  public final TypeTextView tvMinuteText;

  @NonNull
  public final TypeTextView tvRemindRingStatus;

  @NonNull
  public final TypeTextView tvRemindRingText;

  @NonNull
  public final TypeTextView tvSelect;

  @NonNull
  public final TypeTextView tvSelectHour;

  @NonNull
  public final TypeTextView tvSelectMinute;

  @NonNull
  public final TypeTextView tvSelectRemindMinute;

  @NonNull
  public final TypeTextView tvServiceText;

  @NonNull
  public final TypeTextView tvSure;

  @NonNull
  public final TypeTextView tvTitle;

  @NonNull
  public final TypeTextView tvWeek;

  /**
   * It is declared as a plain View, so any view that carries this id satisfies the lookup without
   * a narrower cast.
   */
  @NonNull
  public final View vLine2;

  private LayoutSetRestTimeV2Binding(@NonNull RelativeLayout rootView,
      @NonNull SwitchButton btRingSwitch, @NonNull EditText etNote,
      @NonNull NumberPickerView npHour, @NonNull NumberPickerView npMinute,
      @NonNull NestedScrollView nsRest, @NonNull RelativeLayout relAlert,
      @NonNull RelativeLayout relRepeatWeek, @NonNull RelativeLayout relServiceType,
      @NonNull RelativeLayout relTitle, @NonNull RelativeLayout rlAlertMain,
      @NonNull CleverRecyclerView rvWeek, @NonNull TypeTextView tvBeforeStartText,
      @NonNull TypeTextView tvCancel, @NonNull TypeTextView tvContinueText,
      @NonNull TypeTextView tvHourText, @NonNull TypeTextView tvMinuteText,
      @NonNull TypeTextView tvRemindRingStatus, @NonNull TypeTextView tvRemindRingText,
      @NonNull TypeTextView tvSelect, @NonNull TypeTextView tvSelectHour,
      @NonNull TypeTextView tvSelectMinute, @NonNull TypeTextView tvSelectRemindMinute,
      @NonNull TypeTextView tvServiceText, @NonNull TypeTextView tvSure,
      @NonNull TypeTextView tvTitle, @NonNull TypeTextView tvWeek, @NonNull View vLine2) {
    this.rootView = rootView;
    this.btRingSwitch = btRingSwitch;
    this.etNote = etNote;
    this.npHour = npHour;
    this.npMinute = npMinute;
    this.nsRest = nsRest;
    this.relAlert = relAlert;
    this.relRepeatWeek = relRepeatWeek;
    this.relServiceType = relServiceType;
    this.relTitle = relTitle;
    this.rlAlertMain = rlAlertMain;
    this.rvWeek = rvWeek;
    this.tvBeforeStartText = tvBeforeStartText;
    this.tvCancel = tvCancel;
    this.tvContinueText = tvContinueText;
    this.tvHourText = tvHourText;
    this.tvMinuteText = tvMinuteText;
    this.tvRemindRingStatus = tvRemindRingStatus;
    this.tvRemindRingText = tvRemindRingText;
    this.tvSelect = tvSelect;
    this.tvSelectHour = tvSelectHour;
    this.tvSelectMinute = tvSelectMinute;
    this.tvSelectRemindMinute = tvSelectRemindMinute;
    this.tvServiceText = tvServiceText;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
    this.vLine2 = vLine2;
  }

  /**
   * Returns the RelativeLayout that bind received. For this layout it is the same object as
   * rlAlertMain.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, the inflater has nothing to
   * build the root's layout params from, so the root's layout_* attributes are not applied until
   * it is added to a container.
   */
  @NonNull
  public static LayoutSetRestTimeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetRestTimeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent. The attach decision is left to the check below, and the returned view is the layout
    // root itself, ready for addView.
    View root = inflater.inflate(R.layout.layout_set_rest_time_v2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a child is missing, the exception is raised while the view
    // may already sit inside the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSetRestTimeV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      id = R.id.btRingSwitch;
      // findChildViewById is generic, and its result is cast to the declared local type on
      // assignment. A view with the right id but a different class therefore fails here with
      // ClassCastException instead of taking the missing-view path.
      SwitchButton btRingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btRingSwitch == null) {
        break missingId;
      }

      id = R.id.etNote;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.npHour;
      NumberPickerView npHour = ViewBindings.findChildViewById(rootView, id);
      if (npHour == null) {
        break missingId;
      }

      id = R.id.npMinute;
      NumberPickerView npMinute = ViewBindings.findChildViewById(rootView, id);
      if (npMinute == null) {
        break missingId;
      }

      id = R.id.nsRest;
      NestedScrollView nsRest = ViewBindings.findChildViewById(rootView, id);
      if (nsRest == null) {
        break missingId;
      }

      id = R.id.relAlert;
      RelativeLayout relAlert = ViewBindings.findChildViewById(rootView, id);
      if (relAlert == null) {
        break missingId;
      }

      id = R.id.relRepeatWeek;
      RelativeLayout relRepeatWeek = ViewBindings.findChildViewById(rootView, id);
      if (relRepeatWeek == null) {
        break missingId;
      }

      id = R.id.relServiceType;
      RelativeLayout relServiceType = ViewBindings.findChildViewById(rootView, id);
      if (relServiceType == null) {
        break missingId;
      }

      id = R.id.relTitle;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, never the root itself, so the root is
      // reused directly as rlAlertMain. This cast runs before the remaining lookups. A root that
      // is not a RelativeLayout therefore fails here, even when later ids are also missing.
      RelativeLayout rlAlertMain = (RelativeLayout) rootView;

      id = R.id.rvWeek;
      CleverRecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.tvBeforeStartText;
      TypeTextView tvBeforeStartText = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeStartText == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TypeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvContinueText;
      TypeTextView tvContinueText = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueText == null) {
        break missingId;
      }

      id = R.id.tvHourText;
      TypeTextView tvHourText = ViewBindings.findChildViewById(rootView, id);
      if (tvHourText == null) {
        break missingId;
      }

      id = R.id.tvMinuteText;
      TypeTextView tvMinuteText = ViewBindings.findChildViewById(rootView, id);
      if (tvMinuteText == null) {
        break missingId;
      }

      id = R.id.tvRemindRingStatus;
      TypeTextView tvRemindRingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindRingStatus == null) {
        break missingId;
      }

      id = R.id.tvRemindRingText;
      TypeTextView tvRemindRingText = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindRingText == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TypeTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvSelectHour;
      TypeTextView tvSelectHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHour == null) {
        break missingId;
      }

      id = R.id.tvSelectMinute;
      TypeTextView tvSelectMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMinute == null) {
        break missingId;
      }

      id = R.id.tvSelectRemindMinute;
      TypeTextView tvSelectRemindMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRemindMinute == null) {
        break missingId;
      }

      id = R.id.tvServiceText;
      TypeTextView tvServiceText = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceText == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TypeTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TypeTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. The same object already passed the cast for
      // rlAlertMain above.
      return new LayoutSetRestTimeV2Binding((RelativeLayout) rootView, btRingSwitch, etNote, npHour,
          npMinute, nsRest, relAlert, relRepeatWeek, relServiceType, relTitle, rlAlertMain, rvWeek,
          tvBeforeStartText, tvCancel, tvContinueText, tvHourText, tvMinuteText, tvRemindRingStatus,
          tvRemindRingText, tvSelect, tvSelectHour, tvSelectMinute, tvSelectRemindMinute,
          tvServiceText, tvSure, tvTitle, tvWeek, vLine2);
    }
    // Control reaches this point only through a break, so id still holds the id being looked up
    // when the lookup failed. getResourceName renders it in package:type/entry form; a missing
    // etNote gives a message ending in com.lanvavia.app:id/etNote. This local String shares the
    // label's name, which Java allows because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

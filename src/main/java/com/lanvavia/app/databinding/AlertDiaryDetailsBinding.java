/*
 * Binds the diary details layout to typed fields. inflate builds R.layout.alert_diary_details and
 * optionally adds it to a parent. bind resolves the nine child views by id before handing them to
 * the private constructor. Either every field is set or bind throws an exception naming the first
 * absent view, and the root must be a FramePracticeLayout for the final cast to succeed.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.ButtonView;
import com.lanvavia.app.ui.view.person.wcyx.DailyPreview;
import com.lanvavia.app.ui.view.practice.FramePracticeLayout;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class AlertDiaryDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot(); unlike the other fields it is not found by id but is the very view
   * passed to bind.
   */
  @NonNull
  private final FramePracticeLayout rootView;

  @NonNull
  public final ButtonView btZnSave;

  @NonNull
  public final DailyPreview dailyView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CleverRecyclerView rvEvents;

  @NonNull
  public final TypeTextView tvDate;

  @NonNull
  public final TypeTextView tvDay;

  @NonNull
  public final TypeTextView tvLiTa;

  @NonNull
  public final View vDivide;

  /**
   * Only bind calls this, after confirming each argument exists.
   */
  private AlertDiaryDetailsBinding(@NonNull FramePracticeLayout rootView,
      @NonNull ButtonView btZnSave, @NonNull DailyPreview dailyView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivBack,
      @NonNull CleverRecyclerView rvEvents, @NonNull TypeTextView tvDate,
      @NonNull TypeTextView tvDay, @NonNull TypeTextView tvLiTa, @NonNull View vDivide) {
    this.rootView = rootView;
    this.btZnSave = btZnSave;
    this.dailyView = dailyView;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.rvEvents = rvEvents;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvLiTa = tvLiTa;
    this.vDivide = vDivide;
  }

  @Override
  @NonNull
  public FramePracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDiaryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDiaryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is left to the check below. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.alert_diary_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDiaryDetailsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that could not be found.
    int id;
    // Each break skips to the exception code with id set to the view that failed, and the return
    // at the end is the only way out with a binding. For example, if every view but tvDay is
    // present, the search stops there and tvLiTa and vDivide are never looked up.
    missingId: {
      id = R.id.btZnSave;
      ButtonView btZnSave = ViewBindings.findChildViewById(rootView, id);
      if (btZnSave == null) {
        break missingId;
      }

      id = R.id.dailyView;
      DailyPreview dailyView = ViewBindings.findChildViewById(rootView, id);
      if (dailyView == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvEvents;
      CleverRecyclerView rvEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TypeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TypeTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvLiTa;
      TypeTextView tvLiTa = ViewBindings.findChildViewById(rootView, id);
      if (tvLiTa == null) {
        break missingId;
      }

      id = R.id.vDivide;
      View vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass, so a root of the wrong type surfaces as
      // ClassCastException rather than as a missing view.
      return new AlertDiaryDetailsBinding((FramePracticeLayout) rootView, btZnSave, dailyView,
          flContent, ivBack, rvEvents, tvDate, tvDay, tvLiTa, vDivide);
    }
    // Turns the numeric id into its resource name so the message identifies the view, for example
    // a name ending in id/tvDay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

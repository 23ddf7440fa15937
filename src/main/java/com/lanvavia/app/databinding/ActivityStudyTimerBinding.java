/*
 * Inflates the activity_study_timer layout, or takes an existing one, and exposes the root and
 * seven child views as final fields. Both inflate overloads end in bind. bind finds each id below
 * the root in a fixed order and builds the object only when all seven are present; otherwise it
 * throws, naming the first missing id.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.BaseTitleBar;
import com.lanvavia.app.ui.view.practice.LinearPracticeLayout;
import com.lanvavia.app.ui.view.studytimer.TimerBreathing;
import com.lanvavia.app.ui.view.studytimer.TimerView;

public final class ActivityStudyTimerBinding implements ViewBinding {
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final TimerBreathing ivBreathing;

  @NonNull
  public final TypeTextView ivStop;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlTimer;

  /**
   * This field is typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View shieldingClick;

  @NonNull
  public final TimerView timerView;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Only bind calls this, and only after every lookup returned non-null.
   */
  private ActivityStudyTimerBinding(@NonNull LinearPracticeLayout rootView,
      @NonNull TimerBreathing ivBreathing, @NonNull TypeTextView ivStop,
      @NonNull NestedScrollView nsvContent, @NonNull RelativeLayout rlTimer,
      @NonNull View shieldingClick, @NonNull TimerView timerView, @NonNull BaseTitleBar titleBar) {
    this.rootView = rootView;
    this.ivBreathing = ivBreathing;
    this.ivStop = ivStop;
    this.nsvContent = nsvContent;
    this.rlTimer = rlTimer;
    this.shieldingClick = shieldingClick;
    this.timerView = timerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    // The root is a LinearPracticeLayout because bind casts the passed view to that type.
    return rootView;
  }

  @NonNull
  public static ActivityStudyTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The inflater never attaches here, so attaching
    // depends on the flag below.
    View root = inflater.inflate(R.layout.activity_study_timer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyTimerBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // The lookup order runs from ivBreathing through titleBar and decides which id is reported
    // when several are missing.
    missingId: {
      id = R.id.ivBreathing;
      TimerBreathing ivBreathing = ViewBindings.findChildViewById(rootView, id);
      if (ivBreathing == null) {
        break missingId;
      }

      id = R.id.ivStop;
      TypeTextView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rlTimer;
      RelativeLayout rlTimer = ViewBindings.findChildViewById(rootView, id);
      if (rlTimer == null) {
        break missingId;
      }

      id = R.id.shieldingClick;
      View shieldingClick = ViewBindings.findChildViewById(rootView, id);
      if (shieldingClick == null) {
        break missingId;
      }

      id = R.id.timerView;
      TimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A root of the wrong type therefore surfaces as
      // ClassCastException only when every child was found.
      return new ActivityStudyTimerBinding((LinearPracticeLayout) rootView, ivBreathing, ivStop,
          nsvContent, rlTimer, shieldingClick, timerView, titleBar);
    }
    // For example, if timerView were absent, id still holds R.id.timerView and the message ends in
    // "id/timerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

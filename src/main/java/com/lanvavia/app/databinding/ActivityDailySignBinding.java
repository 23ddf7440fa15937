/*
 * Binds the activity_daily_sign layout under a LinearPracticeLayout root: a ClockInLayout, a
 * RelativeLayout, eight TypeTextView items, three plain Views and one sub-layout. inflate creates
 * the tree and passes its root to bind, which finds each child by id in declaration order and
 * aborts at the first missing one. Unlike the other children, the view found under signComplete is
 * handed to InSignCompleteBinding.bind, so the public signComplete field exposes that nested
 * binding instead of a View. The finished object is built only after every lookup has returned,
 * the nested one included.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.ClockInLayout;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.practice.LinearPracticeLayout;

/**
 * Instances exist only through bind, since the constructor is private.
 */
public final class ActivityDailySignBinding implements ViewBinding {
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final ClockInLayout dcView;

  @NonNull
  public final RelativeLayout rlDailySign;

  /**
   * Typed as the nested binding rather than as a View; the View itself is used only to build that
   * binding inside bind.
   */
  @NonNull
  public final InSignCompleteBinding signComplete;

  @NonNull
  public final TypeTextView tvAlone;

  @NonNull
  public final TypeTextView tvCancel;

  @NonNull
  public final TypeTextView tvCommonStudy;

  @NonNull
  public final TypeTextView tvConfirm;

  @NonNull
  public final TypeTextView tvLate;

  @NonNull
  public final TypeTextView tvNormal;

  @NonNull
  public final TypeTextView tvTogether;

  @NonNull
  public final TypeTextView tvXY;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Receives the nested binding already built, not the View it came from.
   */
  private ActivityDailySignBinding(@NonNull LinearPracticeLayout rootView,
      @NonNull ClockInLayout dcView, @NonNull RelativeLayout rlDailySign,
      @NonNull InSignCompleteBinding signComplete, @NonNull TypeTextView tvAlone,
      @NonNull TypeTextView tvCancel, @NonNull TypeTextView tvCommonStudy,
      @NonNull TypeTextView tvConfirm, @NonNull TypeTextView tvLate,
      @NonNull TypeTextView tvNormal, @NonNull TypeTextView tvTogether,
      @NonNull TypeTextView tvXY, @NonNull View vLine, @NonNull View vLine2,
      @NonNull View vLine3) {
    this.rootView = rootView;
    this.dcView = dcView;
    this.rlDailySign = rlDailySign;
    this.signComplete = signComplete;
    this.tvAlone = tvAlone;
    this.tvCancel = tvCancel;
    this.tvCommonStudy = tvCommonStudy;
    this.tvConfirm = tvConfirm;
    this.tvLate = tvLate;
    this.tvNormal = tvNormal;
    this.tvTogether = tvTogether;
    this.tvXY = tvXY;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root even when attachToParent is set; the
    // addView below then does the attaching.
    View root = inflater.inflate(R.layout.activity_daily_sign, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailySignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break skips the constructor call and lands on the throw, with id holding the id just
    // tried. If dcView and rlDailySign resolve but signComplete does not, the error names
    // signComplete.
    missingId: {
      id = R.id.dcView;
      ClockInLayout dcView = ViewBindings.findChildViewById(rootView, id);
      if (dcView == null) {
        break missingId;
      }

      id = R.id.rlDailySign;
      RelativeLayout rlDailySign = ViewBindings.findChildViewById(rootView, id);
      if (rlDailySign == null) {
        break missingId;
      }

      id = R.id.signComplete;
      // Fetched as a plain View, because its specific type matters only to
      // InSignCompleteBinding.bind below.
      View signComplete = ViewBindings.findChildViewById(rootView, id);
      if (signComplete == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup, so anything it throws surfaces before
      // tvAlone and the views after it are checked.
      InSignCompleteBinding binding_signComplete = InSignCompleteBinding.bind(signComplete);

      id = R.id.tvAlone;
      TypeTextView tvAlone = ViewBindings.findChildViewById(rootView, id);
      if (tvAlone == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TypeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCommonStudy;
      TypeTextView tvCommonStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonStudy == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TypeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvLate;
      TypeTextView tvLate = ViewBindings.findChildViewById(rootView, id);
      if (tvLate == null) {
        break missingId;
      }

      id = R.id.tvNormal;
      TypeTextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tvTogether;
      TypeTextView tvTogether = ViewBindings.findChildViewById(rootView, id);
      if (tvTogether == null) {
        break missingId;
      }

      id = R.id.tvXY;
      TypeTextView tvXY = ViewBindings.findChildViewById(rootView, id);
      if (tvXY == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // All fourteen lookups have succeeded by this point; the cast to LinearPracticeLayout is
      // unchecked.
      return new ActivityDailySignBinding((LinearPracticeLayout) rootView, dcView, rlDailySign,
          binding_signComplete, tvAlone, tvCancel, tvCommonStudy, tvConfirm, tvLate, tvNormal,
          tvTogether, tvXY, vLine, vLine2, vLine3);
    }
    // Resolves the saved id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

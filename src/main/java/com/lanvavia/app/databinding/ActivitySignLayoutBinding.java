/*
 * Binds the sign-in layout, rooted at a PracticeScrollView, to typed references. inflate() creates
 * the tree from R.layout.activity_sign_layout and calls bind(). bind() walks the required
 * descendants in a fixed order and throws on the first one absent. One entry, signComplete, is an
 * included layout: bind() finds its root as a plain View and wraps it in an InSignCompleteBinding,
 * so callers reach that subtree's views through the nested binding rather than directly.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.ClockInLayout;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.dynamictimer.DynamicTimerView;
import com.lanvavia.app.ui.view.practice.PracticeScrollView;

/**
 * The constructor is private, so instances exist only after bind() has found every view, and each
 * public field is non-null from then on.
 */
public final class ActivitySignLayoutBinding implements ViewBinding {
  @NonNull
  private final PracticeScrollView rootView;

  @NonNull
  public final DynamicTimerView dTimeView;

  @NonNull
  public final ClockInLayout dcView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etDuration;

  @NonNull
  public final Space foot;

  @NonNull
  public final Space head;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDrag;

  @NonNull
  public final LinearLayout llSelfStudy;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final RelativeLayout rlGongXiu;

  /**
   * A nested binding rather than a View; the included layout's root and children are reached
   * through this object.
   */
  @NonNull
  public final InSignCompleteBinding signComplete;

  @NonNull
  public final TypeTextView tvCancel;

  @NonNull
  public final TypeTextView tvConfirm;

  @NonNull
  public final TypeTextView tvContent;

  @NonNull
  public final TypeTextView tvLate;

  @NonNull
  public final TypeTextView tvNormal;

  @NonNull
  public final TypeTextView tvReset;

  @NonNull
  public final TypeTextView tvSingTitle;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLineV;

  /**
   * Takes the already-wrapped signComplete binding, not its raw view, so the wrapping in bind()
   * must happen before this call.
   */
  private ActivitySignLayoutBinding(@NonNull PracticeScrollView rootView,
      @NonNull DynamicTimerView dTimeView, @NonNull ClockInLayout dcView,
      @NonNull EditText etContent, @NonNull EditText etDuration, @NonNull Space foot,
      @NonNull Space head, @NonNull LinearLayout llContent, @NonNull LinearLayout llDrag,
      @NonNull LinearLayout llSelfStudy, @NonNull LinearLayout llService,
      @NonNull RelativeLayout rlGongXiu, @NonNull InSignCompleteBinding signComplete,
      @NonNull TypeTextView tvCancel, @NonNull TypeTextView tvConfirm,
      @NonNull TypeTextView tvContent, @NonNull TypeTextView tvLate,
      @NonNull TypeTextView tvNormal, @NonNull TypeTextView tvReset,
      @NonNull TypeTextView tvSingTitle, @NonNull View vLine3, @NonNull View vLineV) {
    this.rootView = rootView;
    this.dTimeView = dTimeView;
    this.dcView = dcView;
    this.etContent = etContent;
    this.etDuration = etDuration;
    this.foot = foot;
    this.head = head;
    this.llContent = llContent;
    this.llDrag = llDrag;
    this.llSelfStudy = llSelfStudy;
    this.llService = llService;
    this.rlGongXiu = rlGongXiu;
    this.signComplete = signComplete;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvLate = tvLate;
    this.tvNormal = tvNormal;
    this.tvReset = tvReset;
    this.tvSingTitle = tvSingTitle;
    this.vLine3 = vLine3;
    this.vLineV = vLineV;
  }

  /**
   * Returns the root as a PracticeScrollView, sparing callers a cast from View.
   */
  @Override
  @NonNull
  public PracticeScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivitySignLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so LayoutInflater returns the layout root itself. A non-null parent
    // provides layout params, and attachToParent true requires that parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_sign_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree. A view with the right ID but another class throws
   * ClassCastException at its assignment rather than the missing-view exception.
   */
  @NonNull
  public static ActivitySignLayoutBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path can name the view whose lookup returned null.
    int id;
    // Any break leaves the block without reaching the return and falls through to the exception at
    // the end.
    missingId: {
      id = R.id.dTimeView;
      DynamicTimerView dTimeView = ViewBindings.findChildViewById(rootView, id);
      if (dTimeView == null) {
        break missingId;
      }

      id = R.id.dcView;
      ClockInLayout dcView = ViewBindings.findChildViewById(rootView, id);
      if (dcView == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etDuration;
      EditText etDuration = ViewBindings.findChildViewById(rootView, id);
      if (etDuration == null) {
        break missingId;
      }

      id = R.id.foot;
      Space foot = ViewBindings.findChildViewById(rootView, id);
      if (foot == null) {
        break missingId;
      }

      id = R.id.head;
      Space head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llDrag;
      LinearLayout llDrag = ViewBindings.findChildViewById(rootView, id);
      if (llDrag == null) {
        break missingId;
      }

      id = R.id.llSelfStudy;
      LinearLayout llSelfStudy = ViewBindings.findChildViewById(rootView, id);
      if (llSelfStudy == null) {
        break missingId;
      }

      id = R.id.llService;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.rlGongXiu;
      RelativeLayout rlGongXiu = ViewBindings.findChildViewById(rootView, id);
      if (rlGongXiu == null) {
        break missingId;
      }

      id = R.id.signComplete;
      // Looked up as a plain View because it is the root of the included layout; the typed wrapper
      // is built from it next.
      View signComplete = ViewBindings.findChildViewById(rootView, id);
      if (signComplete == null) {
        break missingId;
      }
      // Wraps the included root in its own binding. An exception thrown inside this call stops
      // bind() before tvCancel and the later views are looked up.
      InSignCompleteBinding binding_signComplete = InSignCompleteBinding.bind(signComplete);

      id = R.id.tvCancel;
      TypeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TypeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TypeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.tvReset;
      TypeTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSingTitle;
      TypeTextView tvSingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingTitle == null) {
        break missingId;
      }

      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.vLineV;
      View vLineV = ViewBindings.findChildViewById(rootView, id);
      if (vLineV == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded. The cast throws ClassCastException if the
      // layout root is not a PracticeScrollView.
      return new ActivitySignLayoutBinding((PracticeScrollView) rootView, dTimeView, dcView,
          etContent, etDuration, foot, head, llContent, llDrag, llSelfStudy, llService, rlGongXiu,
          binding_signComplete, tvCancel, tvConfirm, tvContent, tvLate, tvNormal, tvReset,
          tvSingTitle, vLine3, vLineV);
    }
    // Turns the failing integer ID into its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_rest_detail layout to typed fields so callers can reach its child views without
 * looking them up again. Either inflate overload inflates the layout and passes the root to bind.
 * bind finds each required child by id and hands them all to the private constructor. Code that
 * already holds an inflated root can call bind directly. Once built, the binding's fields do not
 * change. A layout lacking any listed id produces no binding, because bind throws instead.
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

public final class DialogRestDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a child view: bind assigns the root itself here, so flBg and getRoot() are the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final View ivLine;

  @NonNull
  public final LinearLayout linRoot;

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

  private DialogRestDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBg,
      @NonNull ImageView ivBell, @NonNull ImageView ivDel, @NonNull View ivLine,
      @NonNull LinearLayout linRoot, @NonNull TypeTextView tvBz,
      @NonNull TypeTextView tvContinuance, @NonNull TypeTextView tvCycle,
      @NonNull TypeTextView tvNote, @NonNull TypeTextView tvSetting, @NonNull TypeTextView tvTime,
      @NonNull TypeTextView tvType, @NonNull TypeTextView tvWeek) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.ivBell = ivBell;
    this.ivDel = ivDel;
    this.ivLine = ivLine;
    this.linRoot = linRoot;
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
  public static DialogRestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params. Attaching is
    // left to the next step, so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.dialog_rest_detail, parent, false);
    // When attachToParent is true, the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in field order, and the first id not found stops the search, so later ids go
   * unchecked. For example, if ivBell is found but ivDel is not, id still holds R.id.ivDel when
   * the block is left, and the exception names that id.
   */
  @NonNull
  public static DialogRestDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    missingId: {
      // A root that is not a FrameLayout fails here with ClassCastException, before any child
      // lookup runs.
      FrameLayout flBg = (FrameLayout) rootView;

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

      id = R.id.linRoot;
      LinearLayout linRoot = ViewBindings.findChildViewById(rootView, id);
      if (linRoot == null) {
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

      // Reached only when every lookup succeeded. The root is passed twice, once as the private
      // root and once as flBg.
      return new DialogRestDetailBinding((FrameLayout) rootView, flBg, ivBell, ivDel, ivLine,
          linRoot, tvBz, tvContinuance, tvCycle, tvNote, tvSetting, tvTime, tvType, tvWeek);
    }
    // Reached only through a break, so id names the view that was missing. The resource name makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps R.layout.view_recorder, a FrameLayout root with three ImageViews, four LinearLayouts, four
 * TypeTextViews and a WaveView. Control runs from inflate into bind. bind looks up all twelve
 * children in the order the fields are declared and passes them to the private constructor only if
 * every lookup succeeds. The binding sets no text, listeners or visibility. It only hands out
 * references, so any behaviour on these views lives in the code that holds the binding.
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
import com.lanvavia.app.library.record.WaveView;
import com.lanvavia.app.ui.view.TypeTextView;

public final class ViewRecorderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three image views are matched by name with the llIv* LinearLayouts and the tv*Text labels.
   * Each of these is found by its own id, so no one of them is derived from another.
   */
  @NonNull
  public final ImageView ivContinue;

  @NonNull
  public final ImageView ivRecording;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final LinearLayout llIvContinue;

  @NonNull
  public final LinearLayout llIvRecording;

  @NonNull
  public final LinearLayout llIvStop;

  @NonNull
  public final LinearLayout llRecording;

  @NonNull
  public final TypeTextView tvContinueText;

  @NonNull
  public final TypeTextView tvRecordText;

  /**
   * tvRecordTime is bound like any other child. The binding never writes to it.
   */
  @NonNull
  public final TypeTextView tvRecordTime;

  @NonNull
  public final TypeTextView tvStopText;

  /**
   * The WaveView from the record library is the last lookup, so a message naming waveView means
   * every other child was found.
   */
  @NonNull
  public final WaveView waveView;

  /**
   * The constructor is private, so instances come only from bind, which reaches it only after all
   * twelve lookups return non-null.
   */
  private ViewRecorderBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivContinue,
      @NonNull ImageView ivRecording, @NonNull ImageView ivStop,
      @NonNull LinearLayout llIvContinue, @NonNull LinearLayout llIvRecording,
      @NonNull LinearLayout llIvStop, @NonNull LinearLayout llRecording,
      @NonNull TypeTextView tvContinueText, @NonNull TypeTextView tvRecordText,
      @NonNull TypeTextView tvRecordTime, @NonNull TypeTextView tvStopText,
      @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.ivContinue = ivContinue;
    this.ivRecording = ivRecording;
    this.ivStop = ivStop;
    this.llIvContinue = llIvContinue;
    this.llIvRecording = llIvRecording;
    this.llIvStop = llIvStop;
    this.llRecording = llRecording;
    this.tvContinueText = tvContinueText;
    this.tvRecordText = tvRecordText;
    this.tvRecordTime = tvRecordTime;
    this.tvStopText = tvStopText;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The root's layout_* attributes are ignored
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call. Attaching is done separately below, so passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecorderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id just before its search, so a break leaves id at the failing view. For
    // example, with llIvStop and waveView both missing, the check for llIvStop runs first and
    // breaks, and the message names llIvStop only.
    missingId: {
      id = R.id.ivContinue;
      ImageView ivContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivContinue == null) {
        break missingId;
      }

      id = R.id.ivRecording;
      ImageView ivRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivRecording == null) {
        break missingId;
      }

      id = R.id.ivStop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.llIvContinue;
      LinearLayout llIvContinue = ViewBindings.findChildViewById(rootView, id);
      if (llIvContinue == null) {
        break missingId;
      }

      id = R.id.llIvRecording;
      LinearLayout llIvRecording = ViewBindings.findChildViewById(rootView, id);
      if (llIvRecording == null) {
        break missingId;
      }

      id = R.id.llIvStop;
      LinearLayout llIvStop = ViewBindings.findChildViewById(rootView, id);
      if (llIvStop == null) {
        break missingId;
      }

      id = R.id.llRecording;
      LinearLayout llRecording = ViewBindings.findChildViewById(rootView, id);
      if (llRecording == null) {
        break missingId;
      }

      id = R.id.tvContinueText;
      TypeTextView tvContinueText = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueText == null) {
        break missingId;
      }

      id = R.id.tvRecordText;
      TypeTextView tvRecordText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordText == null) {
        break missingId;
      }

      id = R.id.tvRecordTime;
      TypeTextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tvStopText;
      TypeTextView tvStopText = ViewBindings.findChildViewById(rootView, id);
      if (tvStopText == null) {
        break missingId;
      }

      id = R.id.waveView;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root that contains all twelve ids
      // but is not a FrameLayout fails here with a ClassCastException rather than with the
      // missing-view message.
      return new ViewRecorderBinding((FrameLayout) rootView, ivContinue, ivRecording, ivStop,
          llIvContinue, llIvRecording, llIvStop, llRecording, tvContinueText, tvRecordText,
          tvRecordTime, tvStopText, waveView);
    }
    // getResourceName turns the int id into a package:type/entry string, for example
    // com.lanvavia.app:id/tvStopText, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

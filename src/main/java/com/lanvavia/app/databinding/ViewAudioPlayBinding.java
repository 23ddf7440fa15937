/*
 * Wraps the view_audio_play layout, a LinearLayout root with a time FrameLayout, two ImageViews, a
 * SeekBar and two TypeTextViews. It exposes them together with llRoot. Both inflate overloads
 * route through bind, which looks up six children in declaration order and stops at the first one
 * absent. On success the private constructor stores all references, and getRoot hands back the
 * root view.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class ViewAudioPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTime;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPlayAndPause;

  /**
   * Holds the root LinearLayout itself, the same object getRoot returns. It is not a separate
   * child view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TypeTextView tvAllTime;

  @NonNull
  public final TypeTextView tvCurrentTime;

  private ViewAudioPlayBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTime,
      @NonNull ImageView ivDel, @NonNull ImageView ivPlayAndPause,
      @NonNull LinearLayout llRoot, @NonNull SeekBar sbProgress, @NonNull TypeTextView tvAllTime,
      @NonNull TypeTextView tvCurrentTime) {
    this.rootView = rootView;
    this.flTime = flTime;
    this.ivDel = ivDel;
    this.ivPlayAndPause = ivPlayAndPause;
    this.llRoot = llRoot;
    this.sbProgress = sbProgress;
    this.tvAllTime = tvAllTime;
    this.tvCurrentTime = tvCurrentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, which is never dereferenced because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so parent only supplies layout parameters. The explicit addView
    // keeps root pointing at the inflated layout rather than at parent.
    View root = inflater.inflate(R.layout.view_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioPlayBinding bind(@NonNull View rootView) {
    int id;
    // The label block lets any failed lookup jump straight to the error code. id always holds the
    // last id tried, so the message names the first missing view.
    missingId: {
      id = R.id.flTime;
      FrameLayout flTime = ViewBindings.findChildViewById(rootView, id);
      if (flTime == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivPlayAndPause;
      ImageView ivPlayAndPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAndPause == null) {
        break missingId;
      }

      // llRoot comes from casting the root, not from a lookup, so it needs no null check. It does
      // not change id, so a failure on a later lookup still reports that later view.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.sbProgress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tvAllTime;
      TypeTextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TypeTextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The two TypeTextViews share a
      // type, so swapping them would still compile.
      return new ViewAudioPlayBinding((LinearLayout) rootView, flTime, ivDel, ivPlayAndPause,
          llRoot, sbProgress, tvAllTime, tvCurrentTime);
    }
    // Reached only through a break. The resource name makes the exception name the exact child the
    // layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps R.layout.view_record, whose root must be a FrameLayout, and exposes its AudioPlayView,
 * RecorderStartLayout and RecorderLayout children as final references. Control runs from either
 * inflate overload into bind. bind resolves the three children in order and throws on the first
 * one it cannot find, so a returned binding has every field set.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.library.record.AudioPlayView;
import com.lanvavia.app.library.record.RecorderLayout;
import com.lanvavia.app.library.record.RecorderStartLayout;

public final class ViewRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AudioPlayView vRecordPlay;

  @NonNull
  public final RecorderStartLayout vRecordStart;

  @NonNull
  public final RecorderLayout vRecording;

  private ViewRecordBinding(@NonNull FrameLayout rootView, @NonNull AudioPlayView vRecordPlay,
      @NonNull RecorderStartLayout vRecordStart, @NonNull RecorderLayout vRecording) {
    this.rootView = rootView;
    this.vRecordPlay = vRecordPlay;
    this.vRecordStart = vRecordStart;
    this.vRecording = vRecording;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the parent's layout
    // params on the root. It also leaves the choice to attach with the caller, who must pass a
    // non-null parent when asking to attach.
    View root = inflater.inflate(R.layout.view_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the exception, with id
    // left at the lookup that returned null. A root that holds all three ids but is not a
    // FrameLayout fails instead at the cast, with a ClassCastException.
    missingId: {
      id = R.id.vRecordPlay;
      AudioPlayView vRecordPlay = ViewBindings.findChildViewById(rootView, id);
      if (vRecordPlay == null) {
        break missingId;
      }

      id = R.id.vRecordStart;
      RecorderStartLayout vRecordStart = ViewBindings.findChildViewById(rootView, id);
      if (vRecordStart == null) {
        break missingId;
      }

      id = R.id.vRecording;
      RecorderLayout vRecording = ViewBindings.findChildViewById(rootView, id);
      if (vRecording == null) {
        break missingId;
      }

      return new ViewRecordBinding((FrameLayout) rootView, vRecordPlay, vRecordStart, vRecording);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

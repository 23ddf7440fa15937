/*
 * Gives typed handles to the views of the rv_diary_event row, whose root is a RelativeLayout.
 * inflate builds the view tree and hands it to bind. bind looks up each required child by id and
 * either returns a holder with all of them or throws, naming the first id it could not find.
 * rlContent is not looked up: it is the root itself, so getRoot() and rlContent return the same
 * object.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.person.DataAudioView;
import com.telnotec.specialtext.SpecialTextView;

public final class RvDiaryEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DataAudioView audioView;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final ProgressBar proDuration;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final SpecialTextView tvDuration;

  @NonNull
  public final TypeTextView tvMinute;

  @NonNull
  public final TypeTextView tvName;

  @NonNull
  public final TypeTextView tvZN;

  private RvDiaryEventBinding(@NonNull RelativeLayout rootView, @NonNull DataAudioView audioView,
      @NonNull LinearLayout llDuration, @NonNull ProgressBar proDuration,
      @NonNull RelativeLayout rlContent, @NonNull SpecialTextView tvDuration,
      @NonNull TypeTextView tvMinute, @NonNull TypeTextView tvName, @NonNull TypeTextView tvZN) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.llDuration = llDuration;
    this.proDuration = proDuration;
    this.rlContent = rlContent;
    this.tvDuration = tvDuration;
    this.tvMinute = tvMinute;
    this.tvName = tvName;
    this.tvZN = tvZN;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvDiaryEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvDiaryEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false defers attaching.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_diary_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvDiaryEventBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before searching, so after a break id still holds the one that failed,
    // which the code after the block reports.
    missingId: {
      id = R.id.audioView;
      // The generic result is cast to the declared type at this assignment, so a view with this id
      // but of another class throws ClassCastException instead of taking the missing-view path.
      DataAudioView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.llDuration;
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.proDuration;
      ProgressBar proDuration = ViewBindings.findChildViewById(rootView, id);
      if (proDuration == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, never the root itself, so the root
      // is cast directly. A root that is not a RelativeLayout throws here.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tvDuration;
      SpecialTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TypeTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvName;
      TypeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvZN;
      TypeTextView tvZN = ViewBindings.findChildViewById(rootView, id);
      if (tvZN == null) {
        break missingId;
      }

      return new RvDiaryEventBinding((RelativeLayout) rootView, audioView, llDuration, proDuration,
          rlContent, tvDuration, tvMinute, tvName, tvZN);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

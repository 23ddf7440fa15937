/*
 * Wraps R.layout.view_recorder_start, whose root must be a LinearLayout holding an ImageView, a
 * TypeTextView and a plain View. llRecord is the root itself rather than a searched child, so it
 * and getRoot() are one object. bind checks the three searched ids in order and throws on the
 * first one missing.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class ViewRecorderStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStartAudio;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TypeTextView tvAddAudio;

  @NonNull
  public final View vRecordLine;

  private ViewRecorderStartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStartAudio, @NonNull LinearLayout llRecord,
      @NonNull TypeTextView tvAddAudio, @NonNull View vRecordLine) {
    this.rootView = rootView;
    this.ivStartAudio = ivStartAudio;
    this.llRecord = llRecord;
    this.tvAddAudio = tvAddAudio;
    this.vRecordLine = vRecordLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecorderStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecorderStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_recorder_start, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecorderStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivStartAudio;
      ImageView ivStartAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivStartAudio == null) {
        break missingId;
      }

      // The cast runs after ivStartAudio has been found, so a root that is not a LinearLayout
      // fails here with a ClassCastException. id is left unchanged, since this step has no id to
      // report.
      LinearLayout llRecord = (LinearLayout) rootView;

      id = R.id.tvAddAudio;
      TypeTextView tvAddAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAudio == null) {
        break missingId;
      }

      id = R.id.vRecordLine;
      // vRecordLine is bound as a plain View, so a view of any type carrying this id satisfies the
      // lookup.
      View vRecordLine = ViewBindings.findChildViewById(rootView, id);
      if (vRecordLine == null) {
        break missingId;
      }

      return new ViewRecorderStartBinding((LinearLayout) rootView, ivStartAudio, llRecord,
          tvAddAudio, vRecordLine);
    }
    // id holds whichever of ivStartAudio, tvAddAudio or vRecordLine failed first. llRecord can
    // never appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

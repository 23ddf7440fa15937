/*
 * Wraps R.layout.view_record_text, holding a NestEditText, a FrameLayout, an ImageView and a
 * RecordView under a FrameLayout root. flLayout is not searched for by id: it is the root itself,
 * so flLayout and getRoot() return the same object. bind checks the four searched ids in order and
 * throws on the first one that is missing.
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
import com.lanvavia.app.library.record.RecordView;
import com.lanvavia.app.ui.view.commview.NestEditText;

public final class ViewRecordTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestEditText etText;

  @NonNull
  public final FrameLayout flChange;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final RecordView vRecord;

  private ViewRecordTextBinding(@NonNull FrameLayout rootView, @NonNull NestEditText etText,
      @NonNull FrameLayout flChange, @NonNull FrameLayout flLayout, @NonNull ImageView ivChange,
      @NonNull RecordView vRecord) {
    this.rootView = rootView;
    this.etText = etText;
    this.flChange = flChange;
    this.flLayout = flLayout;
    this.ivChange = ivChange;
    this.vRecord = vRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecordTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecordTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_record_text, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecordTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etText;
      NestEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.flChange;
      FrameLayout flChange = ViewBindings.findChildViewById(rootView, id);
      if (flChange == null) {
        break missingId;
      }

      // No id is set here because flLayout is taken from the root rather than looked up. If the
      // root is not a FrameLayout, a ClassCastException is thrown here, after etText and flChange
      // were found and before ivChange is searched.
      FrameLayout flLayout = (FrameLayout) rootView;

      id = R.id.ivChange;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.vRecord;
      RecordView vRecord = ViewBindings.findChildViewById(rootView, id);
      if (vRecord == null) {
        break missingId;
      }

      return new ViewRecordTextBinding((FrameLayout) rootView, etText, flChange, flLayout,
          ivChange, vRecord);
    }
    // id names the last lookup attempted and never flLayout, since that step cannot fail by id.
    // For example, a missing vRecord gives a message ending in id/vRecord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

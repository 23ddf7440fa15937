/*
 * Binds the view_dynamic_timer_layout tree to typed fields: inflate builds the tree and passes it
 * to bind, which finds the timer view, duration field and reset text beneath the root and throws
 * if any is absent, so no field of a built instance is null.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.dynamictimer.DynamicTimerView;

public final class ViewDynamicTimerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DynamicTimerView dTimeView;

  @NonNull
  public final EditText etDuration;

  @NonNull
  public final TypeTextView tvReset;

  private ViewDynamicTimerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull DynamicTimerView dTimeView, @NonNull EditText etDuration,
      @NonNull TypeTextView tvReset) {
    this.rootView = rootView;
    this.dTimeView = dTimeView;
    this.etDuration = etDuration;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicTimerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicTimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only supplies layout params; attaching happens below,
    // and attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_dynamic_timer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicTimerLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // id is set before each lookup so the throw below names the view actually absent; with
      // etDuration and tvReset both absent, the message names etDuration, the first one checked.
      id = R.id.dTimeView;
      DynamicTimerView dTimeView = ViewBindings.findChildViewById(rootView, id);
      if (dTimeView == null) {
        break missingId;
      }

      id = R.id.etDuration;
      EditText etDuration = ViewBindings.findChildViewById(rootView, id);
      if (etDuration == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TypeTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      return new ViewDynamicTimerLayoutBinding((FrameLayout) rootView, dTimeView, etDuration,
          tvReset);
    }
    // getResourceName yields the full package:type/entry name, so the message ends with something
    // like :id/tvReset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

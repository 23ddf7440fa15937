/*
 * Holds typed references to the views of the sheet_edit_event layout, whose root is a FrameLayout.
 * Callers either use inflate, which inflates the layout and passes it to bind, or hand an already
 * inflated view straight to bind. bind looks up seven child views by id in a fixed order and
 * builds an instance only when every one is found. All fields are final and set once in the
 * private constructor, so an instance stays tied to the one view tree it was bound to.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.ButtonView;
import com.lanvavia.app.ui.view.dynamictimer.DynamicTimerLayout;

public final class SheetEditEventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonView btConfirm;

  @NonNull
  public final ButtonView btDelete;

  @NonNull
  public final DynamicTimerLayout dyTimer;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout rlBg;

  @NonNull
  public final TypeTextView tvAddName;

  @NonNull
  public final TypeTextView tvCancel;

  private SheetEditEventBinding(@NonNull FrameLayout rootView, @NonNull ButtonView btConfirm,
      @NonNull ButtonView btDelete, @NonNull DynamicTimerLayout dyTimer, @NonNull EditText etName,
      @NonNull LinearLayout rlBg, @NonNull TypeTextView tvAddName, @NonNull TypeTextView tvCancel) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.btDelete = btDelete;
    this.dyTimer = dyTimer;
    this.etName = etName;
    this.rlBg = rlBg;
    this.tvAddName = tvAddName;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetEditEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root has no layout params from a container and
    // is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetEditEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params; the view is added by hand below. If attachToParent is true while parent is
    // null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.sheet_edit_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetEditEventBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found. For example, if btConfirm and btDelete are found but dyTimer is not, id is
    // R.id.dyTimer when the block is left.
    int id;
    missingId: {
      id = R.id.btConfirm;
      ButtonView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.btDelete;
      ButtonView btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.dyTimer;
      DynamicTimerLayout dyTimer = ViewBindings.findChildViewById(rootView, id);
      if (dyTimer == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.rlBg;
      LinearLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tvAddName;
      TypeTextView tvAddName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddName == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TypeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type throws ClassCastException here, and
      // only after all seven lookups have succeeded.
      return new SheetEditEventBinding((FrameLayout) rootView, btConfirm, btDelete, dyTimer, etName,
          rlBg, tvAddName, tvCancel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

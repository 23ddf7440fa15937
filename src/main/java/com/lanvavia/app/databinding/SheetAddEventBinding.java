/*
 * Binds the sheet_add_event layout, rooted in a FrameLayout, to nine child views: a ButtonView, a
 * DivideLayout, a DynamicTimerLayout, an EditText, two LinearLayouts, a NestedScrollViewChanged
 * and two TypeTextViews. inflate inflates the layout detached, adds it to the parent when asked,
 * and hands the root to bind. bind looks up each child by id in declaration order. Only when all
 * nine are found is the binding built; otherwise a NullPointerException names the first id that
 * could not be found.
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
import com.lanvavia.app.ui.view.commview.NestedScrollViewChanged;
import com.lanvavia.app.ui.view.divideview.DivideLayout;
import com.lanvavia.app.ui.view.dynamictimer.DynamicTimerLayout;

/**
 * A view Binding object class for the layout file sheet_add_event.xml.
 */
public final class SheetAddEventBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts its argument to FrameLayout only after all nine lookups
   * succeed.
   */
  @NonNull private final FrameLayout rootView;

  /**
   * The view for the {@code @+id/btConfirm} ID value.
   */
  @NonNull public final ButtonView btConfirm;

  /**
   * The view for the {@code @+id/diEvent} ID value.
   */
  @NonNull public final DivideLayout diEvent;

  /**
   * The view for the {@code @+id/dyTimer} ID value.
   */
  @NonNull public final DynamicTimerLayout dyTimer;

  /**
   * The view for the {@code @+id/etEventName} ID value.
   */
  @NonNull public final EditText etEventName;

  /**
   * The view for the {@code @+id/llContent} ID value.
   */
  @NonNull public final LinearLayout llContent;

  /**
   * The view for the {@code @+id/nesBg} ID value.
   */
  @NonNull public final NestedScrollViewChanged nesBg;

  /**
   * The view for the {@code @+id/rlBg} ID value.
   */
  @NonNull public final LinearLayout rlBg;

  /**
   * The view for the {@code @+id/tvAddName} ID value.
   */
  @NonNull public final TypeTextView tvAddName;

  /**
   * The view for the {@code @+id/tvCancel} ID value.
   */
  @NonNull public final TypeTextView tvCancel;

  /**
   * Private, so every instance comes from bind with all nine views resolved and non-null.
   */
  private SheetAddEventBinding(@NonNull FrameLayout rootView, @NonNull ButtonView btConfirm,
      @NonNull DivideLayout diEvent, @NonNull DynamicTimerLayout dyTimer,
      @NonNull EditText etEventName, @NonNull LinearLayout llContent,
      @NonNull NestedScrollViewChanged nesBg, @NonNull LinearLayout rlBg,
      @NonNull TypeTextView tvAddName, @NonNull TypeTextView tvCancel) {
    this.rootView = rootView;
    this.btConfirm = btConfirm;
    this.diEvent = diEvent;
    this.dyTimer = dyTimer;
    this.etEventName = etEventName;
    this.llContent = llContent;
    this.nesBg = nesBg;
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
  public static SheetAddEventBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach: the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetAddEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; addView below attaches it on
    // request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.sheet_add_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetAddEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the throw below can report which one failed. The order
      // here decides which id is reported when several are absent.
      id = R.id.btConfirm;
      ButtonView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.diEvent;
      DivideLayout diEvent = ViewBindings.findChildViewById(rootView, id);
      if (diEvent == null) {
        break missingId;
      }

      id = R.id.dyTimer;
      DynamicTimerLayout dyTimer = ViewBindings.findChildViewById(rootView, id);
      if (dyTimer == null) {
        break missingId;
      }

      id = R.id.etEventName;
      // etEventName is looked up as a plain EditText; a view with this id of another type fails
      // the cast at this assignment with ClassCastException.
      EditText etEventName = ViewBindings.findChildViewById(rootView, id);
      if (etEventName == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.nesBg;
      NestedScrollViewChanged nesBg = ViewBindings.findChildViewById(rootView, id);
      if (nesBg == null) {
        break missingId;
      }

      id = R.id.rlBg;
      // rlBg is typed as LinearLayout, so the layout must declare it as a LinearLayout or a
      // subclass for the cast to hold.
      LinearLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tvAddName;
      TypeTextView tvAddName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddName == null) {
        break missingId;
      }

      // Last lookup; once tvCancel is found, all nine children have been resolved.
      id = R.id.tvCancel;
      TypeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new SheetAddEventBinding((FrameLayout) rootView, btConfirm, diEvent, dyTimer,
          etEventName, llContent, nesBg, rlBg, tvAddName, tvCancel);
    }
    // For example, with etEventName absent, id is R.id.etEventName here, and the message reads
    // "Missing required view with ID: " followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_diary layout to nine typed child fields under a LinearLayout root, among them a
 * DivideLayout, a RecyclerImitateLayout and a ButtonView. The inflate overloads build the tree and
 * call bind, which looks up each child by id beneath the root in declaration order. It stops at
 * the first one absent with a NullPointerException naming it. Only when all nine are found does
 * the private constructor store them, so every public field is non-null for the life of the
 * object.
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
import com.lanvavia.app.ui.view.commview.ButtonView;
import com.lanvavia.app.ui.view.divideview.DivideLayout;
import com.lanvavia.app.ui.view.recyclerimitate.RecyclerImitateLayout;

public final class ViewDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DivideLayout diaryElement;

  /**
   * Bound as TypeTextView; the view under R.id.flAddEvent must be of that class, or bind throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public final TypeTextView flAddEvent;

  @NonNull
  public final ImageView ivAddEvent;

  @NonNull
  public final ImageView ivChangeOrder;

  /**
   * A child LinearLayout found by id, distinct from rootView; getRoot returns rootView.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerImitateLayout rvEvents;

  @NonNull
  public final ButtonView tvConfirm;

  @NonNull
  public final TypeTextView tvDay;

  @NonNull
  public final TypeTextView tvYear;

  private ViewDiaryBinding(@NonNull LinearLayout rootView, @NonNull DivideLayout diaryElement,
      @NonNull TypeTextView flAddEvent, @NonNull ImageView ivAddEvent,
      @NonNull ImageView ivChangeOrder, @NonNull LinearLayout llContent,
      @NonNull RecyclerImitateLayout rvEvents, @NonNull ButtonView tvConfirm,
      @NonNull TypeTextView tvDay, @NonNull TypeTextView tvYear) {
    this.rootView = rootView;
    this.diaryElement = diaryElement;
    this.flAddEvent = flAddEvent;
    this.ivAddEvent = ivAddEvent;
    this.ivChangeOrder = ivChangeOrder;
    this.llContent = llContent;
    this.rvEvents = rvEvents;
    this.tvConfirm = tvConfirm;
    this.tvDay = tvDay;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call so that addView below performs the only attach, and only when
    // asked.
    View root = inflater.inflate(R.layout.view_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiaryBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Each failed lookup breaks out with id already set to that child, so the throw below reports
    // the first missing view. For example, a layout lacking tvConfirm but having the six views
    // before it reports tvConfirm.
    missingId: {
      id = R.id.diaryElement;
      DivideLayout diaryElement = ViewBindings.findChildViewById(rootView, id);
      if (diaryElement == null) {
        break missingId;
      }

      id = R.id.flAddEvent;
      TypeTextView flAddEvent = ViewBindings.findChildViewById(rootView, id);
      if (flAddEvent == null) {
        break missingId;
      }

      id = R.id.ivAddEvent;
      ImageView ivAddEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivAddEvent == null) {
        break missingId;
      }

      id = R.id.ivChangeOrder;
      ImageView ivChangeOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeOrder == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvEvents;
      RecyclerImitateLayout rvEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ButtonView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TypeTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TypeTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a root that is not a
      // LinearLayout surfaces as ClassCastException rather than as a missing-view error.
      return new ViewDiaryBinding((LinearLayout) rootView, diaryElement, flAddEvent, ivAddEvent,
          ivChangeOrder, llContent, rvEvents, tvConfirm, tvDay, tvYear);
    }
    // Maps the id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

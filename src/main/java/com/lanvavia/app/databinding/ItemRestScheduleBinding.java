/*
 * Binds the item_rest_schedule layout, a FrameLayout root with two FrameLayout children, an
 * ImageView, a LinearLayout and two TypeTextView children. bind finds the children by id in field
 * order, except relRoot, which it takes straight from the root. As a result, relRoot and getRoot
 * refer to the same FrameLayout object. inflate creates the tree and delegates to bind.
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
import com.lanvavia.app.ui.view.TypeTextView;

public final class ItemRestScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCantEdit;

  @NonNull
  public final FrameLayout flShadow;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final LinearLayout linItem;

  /**
   * Same object as rootView, reachable here as a public field.
   */
  @NonNull
  public final FrameLayout relRoot;

  @NonNull
  public final TypeTextView tvTime;

  @NonNull
  public final TypeTextView tvType;

  private ItemRestScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCantEdit, @NonNull FrameLayout flShadow, @NonNull ImageView ivRepeat,
      @NonNull LinearLayout linItem, @NonNull FrameLayout relRoot, @NonNull TypeTextView tvTime,
      @NonNull TypeTextView tvType) {
    this.rootView = rootView;
    this.flCantEdit = flCantEdit;
    this.flShadow = flShadow;
    this.ivRepeat = ivRepeat;
    this.linItem = linItem;
    this.relRoot = relRoot;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRestScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRestScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the item's FrameLayout even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.item_rest_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestScheduleBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.flCantEdit;
      FrameLayout flCantEdit = ViewBindings.findChildViewById(rootView, id);
      if (flCantEdit == null) {
        break missingId;
      }

      id = R.id.flShadow;
      FrameLayout flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) {
        break missingId;
      }

      id = R.id.ivRepeat;
      ImageView ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.linItem;
      LinearLayout linItem = ViewBindings.findChildViewById(rootView, id);
      if (linItem == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so it could never find the root's own id.
      // The root is cast directly instead, which needs no null check and leaves id unchanged.
      FrameLayout relRoot = (FrameLayout) rootView;

      id = R.id.tvTime;
      TypeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      TypeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rootView and relRoot are the same FrameLayout, passed twice under the two field names.
      return new ItemRestScheduleBinding((FrameLayout) rootView, flCantEdit, flShadow, ivRepeat,
          linItem, relRoot, tvTime, tvType);
    }
    // If only tvType is missing, the five lookups before it succeed, relRoot is taken from the
    // root and the message names tvType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

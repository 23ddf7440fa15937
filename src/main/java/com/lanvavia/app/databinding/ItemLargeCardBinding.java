/*
 * Binds the item_large_card resource: a FrameLayout root with an ImageView ivLargeCard and a
 * NestedScrollView nsLayout. The inflate overloads inflate the layout and pass it to bind. bind
 * looks up both children by ID and builds the binding only when both are found, otherwise it
 * throws an exception naming the first one absent.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;

public final class ItemLargeCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLargeCard;

  @NonNull
  public final NestedScrollView nsLayout;

  private ItemLargeCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLargeCard,
      @NonNull NestedScrollView nsLayout) {
    this.rootView = rootView;
    this.ivLargeCard = ivLargeCard;
    this.nsLayout = nsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLargeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a parent, and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLargeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_large_card, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLargeCardBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ivLargeCard;
      ImageView ivLargeCard = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeCard == null) {
        break missingId;
      }

      // The scroll container is a child found by ID, not the root; getRoot still returns the
      // FrameLayout.
      id = R.id.nsLayout;
      NestedScrollView nsLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsLayout == null) {
        break missingId;
      }

      // Both children are non-null here. A root that is not a FrameLayout throws
      // ClassCastException.
      return new ItemLargeCardBinding((FrameLayout) rootView, ivLargeCard, nsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

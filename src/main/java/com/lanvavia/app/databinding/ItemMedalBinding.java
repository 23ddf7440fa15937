/*
 * Binds the item_medal layout: a LinearLayout root with two ImageView and two TypeTextView
 * children, reached through four public final fields. inflate creates the tree and delegates to
 * bind. bind can also be called on its own for a view inflated elsewhere, as long as all four ids
 * sit below its root.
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

public final class ItemMedalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCount;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final TypeTextView tvCount;

  @NonNull
  public final TypeTextView tvMedal;

  private ItemMedalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCount,
      @NonNull ImageView ivMedal, @NonNull TypeTextView tvCount, @NonNull TypeTextView tvMedal) {
    this.rootView = rootView;
    this.ivCount = ivCount;
    this.ivMedal = ivMedal;
    this.tvCount = tvCount;
    this.tvMedal = tvMedal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned with the narrower LinearLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the children up in the fixed order ivCount, ivMedal, tvCount, tvMedal and stops at the
   * first absent one, so the error names only that id. For example, with both ivMedal and tvMedal
   * absent, the message names ivMedal.
   */
  @NonNull
  public static ItemMedalBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.ivCount;
      // findChildViewById searches the root's descendants, not the root itself, so an id placed on
      // the root view would not be found.
      ImageView ivCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.ivMedal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TypeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvMedal;
      TypeTextView tvMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      return new ItemMedalBinding((LinearLayout) rootView, ivCount, ivMedal, tvCount, tvMedal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

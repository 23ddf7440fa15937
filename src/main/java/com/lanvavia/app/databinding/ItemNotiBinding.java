/*
 * Binds the item_noti layout, whose FrameLayout root holds an ImageView, a RelativeLayout, three
 * TypeTextView children and a plain View, each exposed as a public final field. inflate creates
 * the tree and delegates to bind. bind checks all six ids in turn and throws on the first absent
 * one, so a returned binding never has a null field.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class ItemNotiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout relItem;

  @NonNull
  public final TypeTextView tvContent;

  @NonNull
  public final TypeTextView tvTime;

  @NonNull
  public final TypeTextView tvTitle;

  @NonNull
  public final View vPoint;

  private ItemNotiBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout relItem, @NonNull TypeTextView tvContent,
      @NonNull TypeTextView tvTime, @NonNull TypeTextView tvTitle, @NonNull View vPoint) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.relItem = relItem;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vPoint = vPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_noti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With six lookups, a layout that lacks tvTime but has the three ids before it fails naming
   * tvTime, after ivIcon, relItem and tvContent were already found and discarded.
   */
  @NonNull
  public static ItemNotiBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.relItem;
      // The lookup covers the whole subtree under the root, so it finds relItem regardless of how
      // deeply it is nested.
      RelativeLayout relItem = ViewBindings.findChildViewById(rootView, id);
      if (relItem == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TypeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TypeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vPoint;
      View vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      return new ItemNotiBinding((FrameLayout) rootView, ivIcon, relItem, tvContent, tvTime,
          tvTitle, vPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_feedback_reply resource: a RelativeLayout root plus three required TypeTextViews.
 * Unlike the text views, relRoot is not looked up by ID. bind casts the root view and stores it in
 * both rootView and relRoot, so the two fields refer to the same object. Only the three text views
 * can trigger the missing-view exception.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class ItemFeedbackReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final TypeTextView tvContent;

  @NonNull
  public final TypeTextView tvTime;

  @NonNull
  public final TypeTextView tvTitle;

  private ItemFeedbackReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relRoot, @NonNull TypeTextView tvContent,
      @NonNull TypeTextView tvTime, @NonNull TypeTextView tvTitle) {
    this.rootView = rootView;
    this.relRoot = relRoot;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackReplyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // No ID lookup or null check is needed, because the root was supplied by the caller. A view
      // that is not a RelativeLayout throws ClassCastException here, before any lookup.
      RelativeLayout relRoot = (RelativeLayout) rootView;

      // id is first assigned after the cast, and each break below follows an assignment, so it is
      // always set when the exception path runs.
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

      // The same cast root is passed twice, as rootView and as relRoot.
      return new ItemFeedbackReplyBinding((RelativeLayout) rootView, relRoot, tvContent, tvTime,
          tvTitle);
    }
    // Only tvContent, tvTime or tvTitle can be named here, because relRoot never fails a lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

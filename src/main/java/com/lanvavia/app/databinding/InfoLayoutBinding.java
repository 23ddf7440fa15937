/*
 * Holds typed references to the views of the info_layout resource: a NestedScrollView root and
 * thirteen required children. Callers either inflate the layout through one of the two inflate
 * methods, or pass an already-inflated view to bind. Both routes end in bind, which looks up every
 * child by ID and only then calls the private constructor. A finished instance therefore never
 * holds a null view, and a layout lacking any child fails with an exception instead of producing a
 * partial binding.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class InfoLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as NestedScrollView. It is
   * the same object that was passed to bind, cast rather than looked up by ID.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RelativeLayout relHead;

  @NonNull
  public final LinearLayout relNickName;

  @NonNull
  public final LinearLayout rlIdentity;

  @NonNull
  public final LinearLayout rlWeek;

  @NonNull
  public final TypeTextView tvHead;

  @NonNull
  public final TypeTextView tvIdentity;

  @NonNull
  public final TypeTextView tvNickNameText;

  @NonNull
  public final TypeTextView tvStartWeek;

  @NonNull
  public final TypeTextView tvUploadHead;

  @NonNull
  public final View vLine1;

  /**
   * Private, so instances come only from bind, which has already checked every child for null; the
   * constructor just stores them.
   */
  private InfoLayoutBinding(@NonNull NestedScrollView rootView, @NonNull EditText etNickName,
      @NonNull RoundedImageView ivHead, @NonNull LinearLayout llInfo,
      @NonNull RelativeLayout relHead, @NonNull LinearLayout relNickName,
      @NonNull LinearLayout rlIdentity, @NonNull LinearLayout rlWeek, @NonNull TypeTextView tvHead,
      @NonNull TypeTextView tvIdentity, @NonNull TypeTextView tvNickNameText,
      @NonNull TypeTextView tvStartWeek, @NonNull TypeTextView tvUploadHead,
      @NonNull View vLine1) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.ivHead = ivHead;
    this.llInfo = llInfo;
    this.relHead = relHead;
    this.relNickName = relNickName;
    this.rlIdentity = rlIdentity;
    this.rlWeek = rlWeek;
    this.tvHead = tvHead;
    this.tvIdentity = tvIdentity;
    this.tvNickNameText = tvNickNameText;
    this.tvStartWeek = tvStartWeek;
    this.tvUploadHead = tvUploadHead;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and is not
    // attached anywhere; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout params, and attaching is done separately on
    // the next lines.
    View root = inflater.inflate(R.layout.info_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to report its ID.
    int id;
    // id is assigned before every check, so after a break it holds the ID of the lookup that
    // failed. For example, if both ivHead and tvHead are absent, only ivHead is reported, because
    // it is checked first.
    missingId: {
      id = R.id.etNickName;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.ivHead;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.relHead;
      RelativeLayout relHead = ViewBindings.findChildViewById(rootView, id);
      if (relHead == null) {
        break missingId;
      }

      id = R.id.relNickName;
      LinearLayout relNickName = ViewBindings.findChildViewById(rootView, id);
      if (relNickName == null) {
        break missingId;
      }

      id = R.id.rlIdentity;
      LinearLayout rlIdentity = ViewBindings.findChildViewById(rootView, id);
      if (rlIdentity == null) {
        break missingId;
      }

      id = R.id.rlWeek;
      LinearLayout rlWeek = ViewBindings.findChildViewById(rootView, id);
      if (rlWeek == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TypeTextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvIdentity;
      TypeTextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tvNickNameText;
      TypeTextView tvNickNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameText == null) {
        break missingId;
      }

      id = R.id.tvStartWeek;
      TypeTextView tvStartWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvStartWeek == null) {
        break missingId;
      }

      id = R.id.tvUploadHead;
      TypeTextView tvUploadHead = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadHead == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast throws
      // ClassCastException if the given view is not a NestedScrollView.
      return new InfoLayoutBinding((NestedScrollView) rootView, etNickName, ivHead, llInfo, relHead,
          relNickName, rlIdentity, rlWeek, tvHead, tvIdentity, tvNickNameText, tvStartWeek,
          tvUploadHead, vLine1);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it surfaces at whichever bind or inflate call the caller
    // made, with no catch forced on them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

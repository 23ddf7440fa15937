/*
 * Binds the view_notice_layout layout to ten required children beneath a RelativeLayout root.
 * inflate builds the tree and passes its root to bind, which resolves two FrameLayouts, an
 * ImageView, a LinearLayout, a nested RelativeLayout and five TypeTextViews by id, stopping at the
 * first that cannot be found. A returned binding therefore always carries every child, and callers
 * reach them through the public final fields.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class ViewNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final FrameLayout flNow;

  @NonNull
  public final ImageView ivHelperPlace;

  /**
   * rlMsg is declared as a LinearLayout, and bind casts its lookup to that declared type, so the
   * view under this id in the layout must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlMsg;

  @NonNull
  public final RelativeLayout rlNoticeContent;

  @NonNull
  public final TypeTextView tvContent;

  @NonNull
  public final TypeTextView tvHint;

  @NonNull
  public final TypeTextView tvIKnow;

  @NonNull
  public final TypeTextView tvTestText;

  @NonNull
  public final TypeTextView tvToTest;

  /**
   * Private and called only from bind, after all ten lookups have returned non-null.
   */
  private ViewNoticeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flBg,
      @NonNull FrameLayout flNow, @NonNull ImageView ivHelperPlace, @NonNull LinearLayout rlMsg,
      @NonNull RelativeLayout rlNoticeContent, @NonNull TypeTextView tvContent,
      @NonNull TypeTextView tvHint, @NonNull TypeTextView tvIKnow,
      @NonNull TypeTextView tvTestText, @NonNull TypeTextView tvToTest) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.flNow = flNow;
    this.ivHelperPlace = ivHelperPlace;
    this.rlMsg = rlMsg;
    this.rlNoticeContent = rlNoticeContent;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
    this.tvIKnow = tvIKnow;
    this.tvTestText = tvTestText;
    this.tvToTest = tvToTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but attachToParent false, so adding is
    // done once below, and only when requested.
    View root = inflater.inflate(R.layout.view_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoticeLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The id is assigned before each lookup so that after a break it still names the view that
      // was missing; with flNow absent, the message names flNow even though the later views were
      // never checked.
      id = R.id.flBg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.flNow;
      FrameLayout flNow = ViewBindings.findChildViewById(rootView, id);
      if (flNow == null) {
        break missingId;
      }

      id = R.id.ivHelperPlace;
      ImageView ivHelperPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivHelperPlace == null) {
        break missingId;
      }

      id = R.id.rlMsg;
      LinearLayout rlMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlMsg == null) {
        break missingId;
      }

      id = R.id.rlNoticeContent;
      RelativeLayout rlNoticeContent = ViewBindings.findChildViewById(rootView, id);
      if (rlNoticeContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TypeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TypeTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvIKnow;
      TypeTextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tvTestText;
      TypeTextView tvTestText = ViewBindings.findChildViewById(rootView, id);
      if (tvTestText == null) {
        break missingId;
      }

      id = R.id.tvToTest;
      TypeTextView tvToTest = ViewBindings.findChildViewById(rootView, id);
      if (tvToTest == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; rlNoticeContent is a
      // separate child RelativeLayout, not the root.
      return new ViewNoticeLayoutBinding((RelativeLayout) rootView, flBg, flNow, ivHelperPlace,
          rlMsg, rlNoticeContent, tvContent, tvHint, tvIKnow, tvTestText, tvToTest);
    }
    // getResourceName turns the int id back into its package:type/name text for the message; it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

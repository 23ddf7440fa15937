/*
 * Binds the drag_view layout, a LinearLayout root holding a captcha drag widget's frame, images,
 * seek bar, tip texts and a flash view, to typed fields. inflate hands the root to bind, which
 * finds the seven children in field order. bind builds the binding only when all seven are
 * present. Otherwise it throws NullPointerException naming the first missing id.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.library.captcha.widget.DiyStyleTextView;

public final class DragViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout only in the constructor call, after
   * every child was found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dragFlContent;

  @NonNull
  public final ImageView dragIvBlock;

  @NonNull
  public final ImageView dragIvCover;

  @NonNull
  public final SeekBar dragSb;

  /**
   * Typed as DiyStyleTextView, so the view with id dragTvTips must be that class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DiyStyleTextView dragTvTips;

  @NonNull
  public final TextView dragTvTips2;

  @NonNull
  public final View dragVFlash;

  private DragViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout dragFlContent,
      @NonNull ImageView dragIvBlock, @NonNull ImageView dragIvCover, @NonNull SeekBar dragSb,
      @NonNull DiyStyleTextView dragTvTips, @NonNull TextView dragTvTips2,
      @NonNull View dragVFlash) {
    this.rootView = rootView;
    this.dragFlContent = dragFlContent;
    this.dragIvBlock = dragIvBlock;
    this.dragIvCover = dragIvCover;
    this.dragSb = dragSb;
    this.dragTvTips = dragTvTips;
    this.dragTvTips2 = dragTvTips2;
    this.dragVFlash = dragVFlash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DragViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DragViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params. Attaching is done separately so both paths
    // reach the same bind.
    View root = inflater.inflate(R.layout.drag_view, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so on a break it holds the failing id. For example, with
   * dragFlContent, dragIvBlock and dragIvCover present but dragSb absent, the exception names
   * dragSb, and dragTvTips, dragTvTips2 and dragVFlash are never looked up.
   */
  @NonNull
  public static DragViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.dragFlContent;
      FrameLayout dragFlContent = ViewBindings.findChildViewById(rootView, id);
      if (dragFlContent == null) {
        break missingId;
      }

      id = R.id.dragIvBlock;
      ImageView dragIvBlock = ViewBindings.findChildViewById(rootView, id);
      if (dragIvBlock == null) {
        break missingId;
      }

      id = R.id.dragIvCover;
      ImageView dragIvCover = ViewBindings.findChildViewById(rootView, id);
      if (dragIvCover == null) {
        break missingId;
      }

      id = R.id.dragSb;
      SeekBar dragSb = ViewBindings.findChildViewById(rootView, id);
      if (dragSb == null) {
        break missingId;
      }

      id = R.id.dragTvTips;
      DiyStyleTextView dragTvTips = ViewBindings.findChildViewById(rootView, id);
      if (dragTvTips == null) {
        break missingId;
      }

      id = R.id.dragTvTips2;
      TextView dragTvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (dragTvTips2 == null) {
        break missingId;
      }

      id = R.id.dragVFlash;
      View dragVFlash = ViewBindings.findChildViewById(rootView, id);
      if (dragVFlash == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all lookups.
      return new DragViewBinding((LinearLayout) rootView, dragFlContent, dragIvBlock, dragIvCover,
          dragSb, dragTvTips, dragTvTips2, dragVFlash);
    }
    // Reached only after a break, so id still names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_video_guide layout, a FrameLayout root holding seven children: the FrameLayout
 * flVideo, the ImageViews ivBg, ivBgMc, ivMc, ivSkip and tvCaptions, and the FitWidthVideoView
 * vvVideo. Inflation always funnels into bind. bind checks the seven children in that order and
 * builds the holder only when all are present. A failed lookup throws a NullPointerException
 * carrying the missing view's resource name.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.videoplayer.FitWidthVideoView;

public final class ViewVideoGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgMc;

  @NonNull
  public final ImageView ivMc;

  @NonNull
  public final ImageView ivSkip;

  /**
   * Typed as ImageView, so the layout must give tvCaptions an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvCaptions;

  @NonNull
  public final FitWidthVideoView vvVideo;

  private ViewVideoGuideBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flVideo,
      @NonNull ImageView ivBg, @NonNull ImageView ivBgMc, @NonNull ImageView ivMc,
      @NonNull ImageView ivSkip, @NonNull ImageView tvCaptions,
      @NonNull FitWidthVideoView vvVideo) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.ivBg = ivBg;
    this.ivBgMc = ivBgMc;
    this.ivMc = ivMc;
    this.ivSkip = ivSkip;
    this.tvCaptions = tvCaptions;
    this.vvVideo = vvVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call; the parent there only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.view_video_guide, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // flVideo is searched for beneath rootView; it is a separate FrameLayout from the root, with
      // its own id.
      id = R.id.flVideo;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBgMc;
      ImageView ivBgMc = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMc == null) {
        break missingId;
      }

      id = R.id.ivMc;
      ImageView ivMc = ViewBindings.findChildViewById(rootView, id);
      if (ivMc == null) {
        break missingId;
      }

      id = R.id.ivSkip;
      ImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.tvCaptions;
      // If the view with id tvCaptions is not an ImageView, this assignment throws
      // ClassCastException instead of reaching the null check.
      ImageView tvCaptions = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptions == null) {
        break missingId;
      }

      id = R.id.vvVideo;
      // vvVideo is checked last; if it and ivSkip were both missing, the exception would name
      // ivSkip.
      FitWidthVideoView vvVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvVideo == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed, matching the type getRoot
      // returns.
      return new ViewVideoGuideBinding((FrameLayout) rootView, flVideo, ivBg, ivBgMc, ivMc, ivSkip,
          tvCaptions, vvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

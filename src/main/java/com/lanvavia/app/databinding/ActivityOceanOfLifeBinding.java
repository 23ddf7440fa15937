/*
 * Gives typed references to the views of the activity_ocean_of_life layout: a frame container,
 * three images, a MediaVideoView and the LinearPracticeLayout root. Inflation ends in bind, which
 * looks up five children by id in field order and throws on the first one missing, while
 * llOceanContent is not looked up at all but taken from the root itself, so it and getRoot refer
 * to the same view.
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
import com.lanvavia.app.ui.view.practice.LinearPracticeLayout;
import com.lanvavia.app.ui.view.videoplayer.MediaVideoView;

public final class ActivityOceanOfLifeBinding implements ViewBinding {
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelper;

  @NonNull
  public final ImageView ivVideoBg;

  /**
   * Holds the same object as rootView, so changes made through this field also apply to the value
   * getRoot returns.
   */
  @NonNull
  public final LinearPracticeLayout llOceanContent;

  @NonNull
  public final MediaVideoView videoView;

  private ActivityOceanOfLifeBinding(@NonNull LinearPracticeLayout rootView,
      @NonNull FrameLayout flView, @NonNull ImageView ivBack, @NonNull ImageView ivHelper,
      @NonNull ImageView ivVideoBg, @NonNull LinearPracticeLayout llOceanContent,
      @NonNull MediaVideoView videoView) {
    this.rootView = rootView;
    this.flView = flView;
    this.ivBack = ivBack;
    this.ivHelper = ivHelper;
    this.ivVideoBg = ivVideoBg;
    this.llOceanContent = llOceanContent;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOceanOfLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOceanOfLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind and
    // llOceanContent depend on.
    View root = inflater.inflate(R.layout.activity_ocean_of_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOceanOfLifeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.flView;
      FrameLayout flView = ViewBindings.findChildViewById(rootView, id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHelper;
      ImageView ivHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivHelper == null) {
        break missingId;
      }

      id = R.id.ivVideoBg;
      ImageView ivVideoBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoBg == null) {
        break missingId;
      }

      // No lookup for this id: the root is cast directly, so this step cannot reach the missing-id
      // path, but a root of another type throws ClassCastException here, before videoView is
      // checked.
      LinearPracticeLayout llOceanContent = (LinearPracticeLayout) rootView;

      id = R.id.videoView;
      MediaVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityOceanOfLifeBinding((LinearPracticeLayout) rootView, flView, ivBack,
          ivHelper, ivVideoBg, llOceanContent, videoView);
    }
    // id here names the single lookup that failed, one of flView, ivBack, ivHelper, ivVideoBg or
    // videoView, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

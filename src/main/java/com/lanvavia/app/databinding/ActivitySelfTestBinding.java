/*
 * Binds the self-test screen's layout to typed view references. inflate() builds the view tree
 * from R.layout.activity_self_test and hands its root to bind(). bind() looks up each required
 * descendant by ID in a fixed order and stops at the first one that is absent. If every lookup
 * succeeds, it passes the views to the private constructor, so callers get either a binding with
 * every public field set or an exception naming the missing view. The root is a
 * LinearPracticeLayout and is exposed both through getRoot() and as llRoot.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.commview.BaseTitleBar;
import com.lanvavia.app.ui.view.practice.LinearPracticeLayout;
import com.lanvavia.app.ui.view.xljc.DetStudyGuideView;
import com.lanvavia.app.ui.view.xljc.DetectionFinishLayout;
import com.lanvavia.app.ui.view.xljc.DetectionGuideLayout;
import com.lanvavia.app.ui.view.xljc.DetectionLayout;
import com.lanvavia.app.ui.view.xljc.DetectionSampleLayout;
import com.lanvavia.app.ui.view.xljc.IntroTextLayer;
import com.lanvavia.app.ui.view.xljc.SelfDetHeadView;
import com.lanvavia.app.ui.view.xljc.StudyGuideLayout;

/**
 * Holds one final reference per bound view. The constructor is private, so instances come only
 * from bind(), and every field is filled before any caller sees the object.
 */
public final class ActivitySelfTestBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot(); the same object is also published as llRoot.
   */
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final AppBarLayout coordinator;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DetectionFinishLayout detFinishLayout;

  @NonNull
  public final DetectionGuideLayout detGuideLayout;

  @NonNull
  public final DetectionLayout detLayout;

  @NonNull
  public final DetectionSampleLayout detSampleLayout;

  @NonNull
  public final DetStudyGuideView detStudyGuideView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flTestContent;

  @NonNull
  public final StudyGuideLayout guideLayout;

  @NonNull
  public final IntroTextLayer introLayer;

  /**
   * The same instance as rootView, not a separate child; see the cast in bind().
   */
  @NonNull
  public final LinearPracticeLayout llRoot;

  @NonNull
  public final RelativeLayout relTest;

  @NonNull
  public final StudyGuideLayout specialLayout;

  @NonNull
  public final SelfDetHeadView stScore;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View vLine0;

  /**
   * Stores the views exactly as bind() found them and does no checks of its own, so the non-null
   * annotations on the fields rest entirely on bind().
   */
  private ActivitySelfTestBinding(@NonNull LinearPracticeLayout rootView,
      @NonNull AppBarLayout coordinator, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull DetectionFinishLayout detFinishLayout,
      @NonNull DetectionGuideLayout detGuideLayout, @NonNull DetectionLayout detLayout,
      @NonNull DetectionSampleLayout detSampleLayout,
      @NonNull DetStudyGuideView detStudyGuideView, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flTestContent, @NonNull StudyGuideLayout guideLayout,
      @NonNull IntroTextLayer introLayer, @NonNull LinearPracticeLayout llRoot,
      @NonNull RelativeLayout relTest, @NonNull StudyGuideLayout specialLayout,
      @NonNull SelfDetHeadView stScore, @NonNull BaseTitleBar titleBar, @NonNull Toolbar toolbar,
      @NonNull View vLine0) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.coordinatorLayout = coordinatorLayout;
    this.detFinishLayout = detFinishLayout;
    this.detGuideLayout = detGuideLayout;
    this.detLayout = detLayout;
    this.detSampleLayout = detSampleLayout;
    this.detStudyGuideView = detStudyGuideView;
    this.flContent = flContent;
    this.flTestContent = flTestContent;
    this.guideLayout = guideLayout;
    this.introLayer = introLayer;
    this.llRoot = llRoot;
    this.relTest = relTest;
    this.specialLayout = specialLayout;
    this.stScore = stScore;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.vLine0 = vLine0;
  }

  /**
   * Narrows the ViewBinding return type to LinearPracticeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivitySelfTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the root is
   * handed to parent.addView.
   */
  @NonNull
  public static ActivitySelfTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so LayoutInflater returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout params for that root, and attaching is done
    // by hand just below.
    View root = inflater.inflate(R.layout.activity_self_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports the first missing view in lookup order. A view that has the right ID but the wrong
   * class fails instead at its assignment, with a ClassCastException.
   */
  @NonNull
  public static ActivitySelfTestBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the block, it still holds the ID of the
    // view that was not found.
    int id;
    // Labeled block: any break jumps past the return to the error path at the end. Reaching the
    // return means every lookup returned non-null.
    missingId: {
      id = R.id.coordinator;
      // findChildViewById searches the descendants of rootView, not rootView itself. That is why
      // llRoot is taken by a cast further down instead of by a lookup.
      AppBarLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.detFinishLayout;
      DetectionFinishLayout detFinishLayout = ViewBindings.findChildViewById(rootView, id);
      if (detFinishLayout == null) {
        break missingId;
      }

      id = R.id.detGuideLayout;
      DetectionGuideLayout detGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (detGuideLayout == null) {
        break missingId;
      }

      id = R.id.detLayout;
      DetectionLayout detLayout = ViewBindings.findChildViewById(rootView, id);
      if (detLayout == null) {
        break missingId;
      }

      id = R.id.detSampleLayout;
      DetectionSampleLayout detSampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (detSampleLayout == null) {
        break missingId;
      }

      id = R.id.detStudyGuideView;
      DetStudyGuideView detStudyGuideView = ViewBindings.findChildViewById(rootView, id);
      if (detStudyGuideView == null) {
        break missingId;
      }

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.flTestContent;
      FrameLayout flTestContent = ViewBindings.findChildViewById(rootView, id);
      if (flTestContent == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      StudyGuideLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.introLayer;
      IntroTextLayer introLayer = ViewBindings.findChildViewById(rootView, id);
      if (introLayer == null) {
        break missingId;
      }

      // llRoot is the root view itself, cast rather than searched for. A root of another class
      // throws ClassCastException here, before the remaining lookups run.
      LinearPracticeLayout llRoot = (LinearPracticeLayout) rootView;

      id = R.id.relTest;
      RelativeLayout relTest = ViewBindings.findChildViewById(rootView, id);
      if (relTest == null) {
        break missingId;
      }

      id = R.id.specialLayout;
      StudyGuideLayout specialLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialLayout == null) {
        break missingId;
      }

      id = R.id.stScore;
      SelfDetHeadView stScore = ViewBindings.findChildViewById(rootView, id);
      if (stScore == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vLine0;
      View vLine0 = ViewBindings.findChildViewById(rootView, id);
      if (vLine0 == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and llRoot end up as one
      // object.
      return new ActivitySelfTestBinding((LinearPracticeLayout) rootView, coordinator,
          coordinatorLayout, detFinishLayout, detGuideLayout, detLayout, detSampleLayout,
          detStudyGuideView, flContent, flTestContent, guideLayout, introLayer, llRoot, relTest,
          specialLayout, stScore, titleBar, toolbar, vLine0);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name for a
    // readable message. For example, a layout without the toolbar reports the toolbar entry rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

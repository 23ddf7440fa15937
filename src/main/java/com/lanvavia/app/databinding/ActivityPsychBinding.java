/*
 * Gives typed access to the views of the activity_psych layout. inflate builds the layout and
 * passes the root to bind. bind resolves each required child by ID and either builds the binding
 * or throws, naming the first child it could not find. The root doubles as the llRoot field, which
 * is why getRoot and llRoot return the same object.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.ArtLayout;
import com.lanvavia.app.ui.view.CareProgressView;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.BaseTitleBar;
import com.lanvavia.app.ui.view.practice.LinearPracticeLayout;
import com.lanvavia.app.ui.view.xljc.StudyGuideLayout;

public final class ActivityPsychBinding implements ViewBinding {
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final CareProgressView cpView;

  @NonNull
  public final StudyGuideLayout guideLayout;

  @NonNull
  public final LinearLayout llPsych;

  /**
   * Same object as the private rootView. bind fills it with a cast of the root rather than a
   * lookup.
   */
  @NonNull
  public final LinearPracticeLayout llRoot;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final ArtLayout psych;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TypeTextView tvComplete;

  @NonNull
  public final TypeTextView tvMode;

  private ActivityPsychBinding(@NonNull LinearPracticeLayout rootView,
      @NonNull CareProgressView cpView, @NonNull StudyGuideLayout guideLayout,
      @NonNull LinearLayout llPsych, @NonNull LinearPracticeLayout llRoot,
      @NonNull NestedScrollView nsView, @NonNull ArtLayout psych, @NonNull BaseTitleBar titleBar,
      @NonNull TypeTextView tvComplete, @NonNull TypeTextView tvMode) {
    this.rootView = rootView;
    this.cpView = cpView;
    this.guideLayout = guideLayout;
    this.llPsych = llPsych;
    this.llRoot = llRoot;
    this.nsView = nsView;
    this.psych = psych;
    this.titleBar = titleBar;
    this.tvComplete = tvComplete;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsychBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied here with addView rather than by the inflater, so a null parent
   * combined with true fails at that call. With false, the parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityPsychBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_psych, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsychBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the fixed order below, and id is overwritten before each one. If both
    // guideLayout and tvMode are missing, the break happens at guideLayout, so that is the only
    // name reported.
    missingId: {
      id = R.id.cpView;
      CareProgressView cpView = ViewBindings.findChildViewById(rootView, id);
      if (cpView == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      StudyGuideLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.llPsych;
      LinearLayout llPsych = ViewBindings.findChildViewById(rootView, id);
      if (llPsych == null) {
        break missingId;
      }

      // Casting the root cannot fail a lookup, but a root that is not a LinearPracticeLayout
      // throws a ClassCastException here. That happens after the earlier children were already
      // found.
      LinearPracticeLayout llRoot = (LinearPracticeLayout) rootView;

      id = R.id.nsView;
      NestedScrollView nsView = ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.psych;
      ArtLayout psych = ViewBindings.findChildViewById(rootView, id);
      if (psych == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // tvComplete and tvMode share the type TypeTextView, so only their IDs tell them apart. The
      // constructor call must keep them in the same positions, or the two fields end up swapped
      // without any error.
      id = R.id.tvComplete;
      TypeTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TypeTextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      return new ActivityPsychBinding((LinearPracticeLayout) rootView, cpView, guideLayout, llPsych,
          llRoot, nsView, psych, titleBar, tvComplete, tvMode);
    }
    // getResourceName turns the saved numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

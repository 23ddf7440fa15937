/*
 * Holds typed references into det_study_guide_layout, whose root is a FramePracticeLayout. inflate
 * creates the tree and passes it to bind, which checks for the one required child and builds the
 * holder.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.practice.FramePracticeLayout;
import com.lanvavia.app.ui.view.xljc.StudyGuideLayout;

public final class DetStudyGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final FramePracticeLayout rootView;

  @NonNull
  public final FramePracticeLayout flRoot;

  @NonNull
  public final StudyGuideLayout qdcGuideLayout;

  private DetStudyGuideLayoutBinding(@NonNull FramePracticeLayout rootView,
      @NonNull FramePracticeLayout flRoot, @NonNull StudyGuideLayout qdcGuideLayout) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.qdcGuideLayout = qdcGuideLayout;
  }

  @Override
  @NonNull
  public FramePracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetStudyGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetStudyGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, a non-null parent still supplies layout params. addView then attaches only
    // when the flag asks for it, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.det_study_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetStudyGuideLayoutBinding bind(@NonNull View rootView) {
    // flRoot is the root itself, so flRoot and getRoot() return the same object. The cast throws
    // ClassCastException if the root has another class, before qdcGuideLayout is looked for.
    FramePracticeLayout flRoot = (FramePracticeLayout) rootView;

    int id = R.id.qdcGuideLayout;
    StudyGuideLayout qdcGuideLayout = ViewBindings.findChildViewById(rootView, id);
    if (qdcGuideLayout == null) {
      // When qdcGuideLayout is absent, getResourceName turns its numeric id into a name in
      // package:type/entry form for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DetStudyGuideLayoutBinding((FramePracticeLayout) rootView, flRoot, qdcGuideLayout);
  }
}

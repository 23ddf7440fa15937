/*
 * Binds the views of the activity_bubbles layout, seven required children under a
 * LinearPracticeLayout root, to typed fields. Both inflate overloads end in bind, which checks the
 * ids in declaration order. It throws a NullPointerException naming the first one not found, so a
 * binding object is returned only when all seven exist.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.ArtLayout;
import com.lanvavia.app.ui.view.CareProgressView;
import com.lanvavia.app.ui.view.NoticeView;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.BaseTitleBar;
import com.lanvavia.app.ui.view.practice.LinearPracticeLayout;

/**
 * Holds the views of activity_bubbles. All fields are required, so a layout without any of
 * these ids makes bind throw.
 */
public final class ActivityBubblesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearPracticeLayout.
   */
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final ArtLayout bubbles;

  @NonNull
  public final CareProgressView cpView;

  @NonNull
  public final LinearLayout llBubbles;

  @NonNull
  public final NoticeView rlContent;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TypeTextView tvComplete;

  @NonNull
  public final TypeTextView tvNext;

  private ActivityBubblesBinding(@NonNull LinearPracticeLayout rootView, @NonNull ArtLayout bubbles,
      @NonNull CareProgressView cpView, @NonNull LinearLayout llBubbles,
      @NonNull NoticeView rlContent, @NonNull BaseTitleBar titleBar,
      @NonNull TypeTextView tvComplete, @NonNull TypeTextView tvNext) {
    this.rootView = rootView;
    this.bubbles = bubbles;
    this.cpView = cpView;
    this.llBubbles = llBubbles;
    this.rlContent = rlContent;
    this.titleBar = titleBar;
    this.tvComplete = tvComplete;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBubblesBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBubblesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bubbles, parent, false);
    // Adding the root by hand after a detached inflate keeps the view passed to bind equal to the
    // layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBubblesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every failed lookup jump to the shared error path, with id still
    // holding the missing view's id.
    missingId: {
      id = R.id.bubbles;
      // findChildViewById searches the root's descendants and returns null when the id is absent,
      // which is the case each check below tests.
      ArtLayout bubbles = ViewBindings.findChildViewById(rootView, id);
      if (bubbles == null) {
        break missingId;
      }

      id = R.id.cpView;
      CareProgressView cpView = ViewBindings.findChildViewById(rootView, id);
      if (cpView == null) {
        break missingId;
      }

      id = R.id.llBubbles;
      LinearLayout llBubbles = ViewBindings.findChildViewById(rootView, id);
      if (llBubbles == null) {
        break missingId;
      }

      id = R.id.rlContent;
      NoticeView rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TypeTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // For example, a layout lacking only tvNext passes the six earlier checks, then breaks here
      // with id set to R.id.tvNext, and the message names tvNext.
      id = R.id.tvNext;
      TypeTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The constructor receives the views in the same order as the fields. The root cast throws
      // ClassCastException if the layout root is not a LinearPracticeLayout.
      return new ActivityBubblesBinding((LinearPracticeLayout) rootView, bubbles, cpView, llBubbles,
          rlContent, titleBar, tvComplete, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the six views of the activity_mental_hint layout, whose root is
 * a LinearPracticeLayout. inflate builds the layout and passes it to bind, which finds each view
 * by id in a fixed order and builds the binding only when none is missing; otherwise it throws
 * with the name of the first absent view.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.CareProgressView;
import com.lanvavia.app.ui.view.MentalHintView;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.BaseTitleBar;
import com.lanvavia.app.ui.view.practice.LinearPracticeLayout;

public final class ActivityMentalHintBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot as a LinearPracticeLayout.
   */
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final CareProgressView cpView;

  @NonNull
  public final MentalHintView mhNegative;

  @NonNull
  public final MentalHintView mhPositive;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TypeTextView tvNext;

  /**
   * Called only from bind, after all six lookups have returned non-null views.
   */
  private ActivityMentalHintBinding(@NonNull LinearPracticeLayout rootView,
      @NonNull CareProgressView cpView, @NonNull MentalHintView mhNegative,
      @NonNull MentalHintView mhPositive, @NonNull NestedScrollView nsView,
      @NonNull BaseTitleBar titleBar, @NonNull TypeTextView tvNext) {
    this.rootView = rootView;
    this.cpView = cpView;
    this.mhNegative = mhNegative;
    this.mhPositive = mhPositive;
    this.nsView = nsView;
    this.titleBar = titleBar;
    this.tvNext = tvNext;
  }

  /**
   * Returns the concrete root type, so its methods are usable without a cast.
   */
  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMentalHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMentalHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, while
    // parent can still supply its layout params.
    View root = inflater.inflate(R.layout.activity_mental_hint, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view, or ClassCastException when rootView
   * is not a LinearPracticeLayout.
   */
  @NonNull
  public static ActivityMentalHintBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Storing each id before its lookup means a break reports the view that failed; if cpView
      // and tvNext are both missing, only cpView is named.
      id = R.id.cpView;
      CareProgressView cpView = ViewBindings.findChildViewById(rootView, id);
      if (cpView == null) {
        break missingId;
      }

      id = R.id.mhNegative;
      MentalHintView mhNegative = ViewBindings.findChildViewById(rootView, id);
      if (mhNegative == null) {
        break missingId;
      }

      id = R.id.mhPositive;
      MentalHintView mhPositive = ViewBindings.findChildViewById(rootView, id);
      if (mhPositive == null) {
        break missingId;
      }

      id = R.id.nsView;
      NestedScrollView nsView = ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TypeTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root is cast only once all six views are found.
      return new ActivityMentalHintBinding((LinearPracticeLayout) rootView, cpView, mhNegative,
          mhPositive, nsView, titleBar, tvNext);
    }
    // Converts the numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_feedback_content layout into one object with eleven typed child references:
 * two CoordLayout views, two EditText inputs, a LinearLayout, a CleverRecyclerView, a BaseTitleBar
 * and four TypeTextView items. Whichever inflate overload is used, the root ends up in bind, the
 * only caller of the private constructor. bind resolves each id in declaration order. The first id
 * that finds nothing ends the lookups and produces a NullPointerException naming that id, so a
 * returned binding always has every field set.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.BaseTitleBar;
import com.lanvavia.app.ui.view.coordview.CoordLayout;
import com.lanvavia.app.ui.view.practice.LinearPracticeLayout;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class ActivityFeedbackContentBinding implements ViewBinding {
  /**
   * Kept private, so getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final CoordLayout coordFeedBack;

  @NonNull
  public final CoordLayout coordModule;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CleverRecyclerView rvImg;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TypeTextView tvCount;

  @NonNull
  public final TypeTextView tvSubmit;

  @NonNull
  public final TypeTextView tvTag;

  @NonNull
  public final TypeTextView tvType;

  /**
   * Fields are final and assigned once here, so the binding's references never change after bind
   * returns.
   */
  private ActivityFeedbackContentBinding(@NonNull LinearPracticeLayout rootView,
      @NonNull CoordLayout coordFeedBack, @NonNull CoordLayout coordModule,
      @NonNull EditText etContact, @NonNull EditText etContent, @NonNull LinearLayout llContent,
      @NonNull CleverRecyclerView rvImg, @NonNull BaseTitleBar titleBar,
      @NonNull TypeTextView tvCount, @NonNull TypeTextView tvSubmit, @NonNull TypeTextView tvTag,
      @NonNull TypeTextView tvType) {
    this.rootView = rootView;
    this.coordFeedBack = coordFeedBack;
    this.coordModule = coordModule;
    this.etContact = etContact;
    this.etContent = etContent;
    this.llContent = llContent;
    this.rvImg = rvImg;
    this.titleBar = titleBar;
    this.tvCount = tvCount;
    this.tvSubmit = tvSubmit;
    this.tvTag = tvTag;
    this.tvType = tvType;
  }

  /**
   * Covariant override that returns LinearPracticeLayout instead of View.
   */
  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no container params and nothing attached.
   */
  @NonNull
  public static ActivityFeedbackContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the call returns the layout root. With true it would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_feedback_content, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id always holds the id being checked, so a break reaches the throw with the right one. With
    // etContent absent, the message names etContent, and llContent and every view after it are
    // skipped.
    missingId: {
      id = R.id.coordFeedBack;
      CoordLayout coordFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (coordFeedBack == null) {
        break missingId;
      }

      id = R.id.coordModule;
      CoordLayout coordModule = ViewBindings.findChildViewById(rootView, id);
      if (coordModule == null) {
        break missingId;
      }

      id = R.id.etContact;
      EditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvImg;
      CleverRecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TypeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TypeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TypeTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvType;
      TypeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; a root that is not a LinearPracticeLayout
      // fails on this cast.
      return new ActivityFeedbackContentBinding((LinearPracticeLayout) rootView, coordFeedBack,
          coordModule, etContact, etContent, llContent, rvImg, titleBar, tvCount, tvSubmit, tvTag,
          tvType);
    }
    // getResourceName yields the package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps view_coord_study, exposing its LinearLayout root, an ImageView and three TypeTextViews as
 * typed final fields. inflate builds the tree and delegates to bind, and bind also works on a tree
 * inflated elsewhere. bind resolves the children by ID in field order and throws with the resource
 * name of the first one missing.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class ViewCoordStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, assigned by cast in bind rather than found by ID.
   */
  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TypeTextView tvExample;

  @NonNull
  public final TypeTextView tvIntro;

  @NonNull
  public final TypeTextView tvTitle;

  private ViewCoordStudyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flRoot,
      @NonNull ImageView ivArrow, @NonNull TypeTextView tvExample, @NonNull TypeTextView tvIntro,
      @NonNull TypeTextView tvTitle) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivArrow = ivArrow;
    this.tvExample = tvExample;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoordStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoordStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params; attaching goes through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_coord_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoordStudyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast precedes every lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any child is checked.
      LinearLayout flRoot = (LinearLayout) rootView;

      // id is set before each lookup so a break leaves it on the missing view; e.g. with ivArrow
      // found and tvExample absent, the break fires holding R.id.tvExample and the message names
      // id/tvExample.
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvExample;
      TypeTextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TypeTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewCoordStudyBinding((LinearLayout) rootView, flRoot, ivArrow, tvExample, tvIntro,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_art_psych layout, a LinearLayout root holding two ImageViews and two
 * TypeTextViews, and exposes those children as final fields. Both inflate overloads end in bind,
 * and bind can also be handed a tree inflated elsewhere. bind resolves every child by id before
 * the private constructor runs, so a returned binding never holds a null view. Callers reach the
 * root through getRoot.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class ViewArtPsychBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHighLight;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TypeTextView tvCount;

  @NonNull
  public final TypeTextView tvCountExtend;

  private ViewArtPsychBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHighLight,
      @NonNull ImageView ivLevel, @NonNull TypeTextView tvCount,
      @NonNull TypeTextView tvCountExtend) {
    this.rootView = rootView;
    this.ivHighLight = ivHighLight;
    this.ivLevel = ivLevel;
    this.tvCount = tvCount;
    this.tvCountExtend = tvCountExtend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewArtPsychBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here. That works only because attachToParent is false, and in that case
    // the parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewArtPsychBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed to false and adds the view afterwards when asked. This
    // way root is always the layout's own root; with true, LayoutInflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.view_art_psych, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewArtPsychBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view in
    // check order. For example, if ivHighLight is found but ivLevel is not, id holds R.id.ivLevel
    // when control leaves the block.
    missingId: {
      id = R.id.ivHighLight;
      ImageView ivHighLight = ViewBindings.findChildViewById(rootView, id);
      if (ivHighLight == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TypeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCountExtend;
      TypeTextView tvCountExtend = ViewBindings.findChildViewById(rootView, id);
      if (tvCountExtend == null) {
        break missingId;
      }

      return new ViewArtPsychBinding((LinearLayout) rootView, ivHighLight, ivLevel, tvCount,
          tvCountExtend);
    }
    // getResourceName gives the full package:type/name form, which is appended to the fixed
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

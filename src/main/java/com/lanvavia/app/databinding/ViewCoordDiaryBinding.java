/*
 * Wraps the view_coord_diary layout so callers reach its five views through typed final fields.
 * Both inflate overloads build the tree and pass it to bind, and bind also accepts a tree inflated
 * elsewhere. bind resolves each child by ID in field order and throws with the resource name of
 * the first one absent. The root must be a LinearLayout, and flRoot is that root, not a child.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class ViewCoordDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flArrow;

  /**
   * Not looked up by ID: bind assigns it the cast root, so flRoot and getRoot() return one object.
   */
  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TypeTextView tvIntro;

  @NonNull
  public final TypeTextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and only after every lookup has
   * returned non-null.
   */
  private ViewCoordDiaryBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flArrow,
      @NonNull LinearLayout flRoot, @NonNull ImageView ivArrow, @NonNull TypeTextView tvIntro,
      @NonNull TypeTextView tvTitle) {
    this.rootView = rootView;
    this.flArrow = flArrow;
    this.flRoot = flRoot;
    this.ivArrow = ivArrow;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoordDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoordDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params and attaching is left
    // to the flag below; when attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.view_coord_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoordDiaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before each lookup, so a break leaves it naming the first missing view; e.g.
    // with flArrow and ivArrow found but tvIntro absent, id holds R.id.tvIntro and the message
    // ends in id/tvIntro.
    missingId: {
      id = R.id.flArrow;
      FrameLayout flArrow = ViewBindings.findChildViewById(rootView, id);
      if (flArrow == null) {
        break missingId;
      }

      // This cast runs only after flArrow is found; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout flRoot = (LinearLayout) rootView;

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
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

      return new ViewCoordDiaryBinding((LinearLayout) rootView, flArrow, flRoot, ivArrow, tvIntro,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

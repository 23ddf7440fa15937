/*
 * Binds the category row: a FrameLayout root holding a RelativeLayout rlFirst, a LinearLayout
 * llSecond and two title and subtitle pairs of TypeTextViews, one pair numbered 2. inflate builds
 * the view and passes it to bind, which resolves all six children in a fixed order. The binding
 * exists only when each child is found; otherwise the first missing id is reported in a
 * NullPointerException.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class RvCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final TypeTextView tvSubTitle;

  @NonNull
  public final TypeTextView tvSubTitle2;

  @NonNull
  public final TypeTextView tvTitle;

  @NonNull
  public final TypeTextView tvTitle2;

  private RvCategoryBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llSecond,
      @NonNull RelativeLayout rlFirst, @NonNull TypeTextView tvSubTitle,
      @NonNull TypeTextView tvSubTitle2, @NonNull TypeTextView tvTitle,
      @NonNull TypeTextView tvTitle2) {
    this.rootView = rootView;
    this.llSecond = llSecond;
    this.rlFirst = rlFirst;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false takes layout params from parent without adding the view;
    // addView follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvCategoryBinding bind(@NonNull View rootView) {
    // The search order is llSecond, rlFirst, tvSubTitle, tvSubTitle2, tvTitle, tvTitle2, and id
    // keeps whichever was tried last. If both tvTitle and tvTitle2 were missing, only tvTitle is
    // named, because the block exits on the first failure.
    int id;
    missingId: {
      id = R.id.llSecond;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.rlFirst;
      RelativeLayout rlFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlFirst == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TypeTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle2;
      TypeTextView tvSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TypeTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a FrameLayout.
      return new RvCategoryBinding((FrameLayout) rootView, llSecond, rlFirst, tvSubTitle,
          tvSubTitle2, tvTitle, tvTitle2);
    }
    // Only reachable by a break, and every break follows an assignment to id, so the name looked
    // up here is always the failing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

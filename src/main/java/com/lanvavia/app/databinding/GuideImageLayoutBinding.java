/*
 * Inflates or wraps guide_image_layout, a FrameLayout root, and exposes eight views: seven found
 * by id plus flRoot. flRoot is the root itself rather than a child. bind first takes flRoot by
 * casting the root, then resolves the indicator, two images, the content LinearLayout, the
 * CleverRecyclerView and two TypeTextViews in turn. The first unresolved id aborts binding with a
 * NullPointerException naming it.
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
import com.telnotec.view.crvlibrary.CleverRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

@SuppressWarnings("unchecked") public final class GuideImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, so flRoot and getRoot() are interchangeable.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final MagicIndicator guideIndicator;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivHelper;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final CleverRecyclerView rvGuide;

  @NonNull
  public final TypeTextView tvGuideName;

  @NonNull
  public final TypeTextView tvIKnow;

  /**
   * Private; only bind calls it. rootView and flRoot receive the same view.
   */
  private GuideImageLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull MagicIndicator guideIndicator, @NonNull ImageView ivBlur,
      @NonNull ImageView ivHelper, @NonNull LinearLayout llContent,
      @NonNull CleverRecyclerView rvGuide, @NonNull TypeTextView tvGuideName,
      @NonNull TypeTextView tvIKnow) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.guideIndicator = guideIndicator;
    this.ivBlur = ivBlur;
    this.ivHelper = ivHelper;
    this.llContent = llContent;
    this.rvGuide = rvGuide;
    this.tvGuideName = tvGuideName;
    this.tvIKnow = tvIKnow;
  }

  /**
   * Typed as FrameLayout, narrowing the interface's View return.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no layout params are derived for the root and nothing is attached.
   */
  @NonNull
  public static GuideImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent, if present, only determines the root's layout
    // params, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.guide_image_layout, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideImageLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // flRoot is taken by cast with no lookup, so it can never be reported missing. A
      // non-FrameLayout root throws ClassCastException here, before any child is searched.
      FrameLayout flRoot = (FrameLayout) rootView;

      // From here each id is set before its lookup, so a break leaves id naming exactly the view
      // that was not found.
      id = R.id.guideIndicator;
      MagicIndicator guideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guideIndicator == null) {
        break missingId;
      }

      id = R.id.ivBlur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.ivHelper;
      ImageView ivHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivHelper == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rvGuide;
      CleverRecyclerView rvGuide = ViewBindings.findChildViewById(rootView, id);
      if (rvGuide == null) {
        break missingId;
      }

      id = R.id.tvGuideName;
      TypeTextView tvGuideName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideName == null) {
        break missingId;
      }

      id = R.id.tvIKnow;
      TypeTextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It is the same object already cast into
      // flRoot.
      return new GuideImageLayoutBinding((FrameLayout) rootView, flRoot, guideIndicator, ivBlur,
          ivHelper, llContent, rvGuide, tvGuideName, tvIKnow);
    }
    // getResourceName maps the id back to its package:type/entry form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

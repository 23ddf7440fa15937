/*
 * Wraps heart_guide_layout, a FrameLayout root, and exposes nine views. Eight are children found
 * by id; rlRoot is the root itself. bind walks the ids in declaration order and takes rlRoot by
 * cast midway through the sequence. The first id that cannot be resolved stops binding with a
 * NullPointerException carrying its resource name. Both inflate overloads end in that same bind,
 * so a layout lacking any required id fails identically whether inflated here or bound from an
 * existing view.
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
import com.telnotec.specialtext.SpecialTextView;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

@SuppressWarnings("unchecked") public final class HeartGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivHelper;

  @NonNull
  public final LinearLayout llStudy;

  @NonNull
  public final LinearLayout llStudyText;

  /**
   * Refers to the same FrameLayout as rootView, not to a separate child view.
   */
  @NonNull
  public final FrameLayout rlRoot;

  @NonNull
  public final CleverRecyclerView rvContent;

  @NonNull
  public final TypeTextView tvConfirm;

  @NonNull
  public final TypeTextView tvIntroText;

  @NonNull
  public final SpecialTextView tvTitle;

  /**
   * Private; bind passes rootView and rlRoot as the same view, along with the eight resolved
   * children.
   */
  private HeartGuideLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBlur,
      @NonNull ImageView ivHelper, @NonNull LinearLayout llStudy,
      @NonNull LinearLayout llStudyText, @NonNull FrameLayout rlRoot,
      @NonNull CleverRecyclerView rvContent, @NonNull TypeTextView tvConfirm,
      @NonNull TypeTextView tvIntroText, @NonNull SpecialTextView tvTitle) {
    this.rootView = rootView;
    this.ivBlur = ivBlur;
    this.ivHelper = ivHelper;
    this.llStudy = llStudy;
    this.llStudyText = llStudyText;
    this.rlRoot = rlRoot;
    this.rvContent = rvContent;
    this.tvConfirm = tvConfirm;
    this.tvIntroText = tvIntroText;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows getRoot to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout params from the XML are discarded and
   * nothing is attached.
   */
  @NonNull
  public static HeartGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; the parent only shapes
    // that root's layout params.
    View root = inflater.inflate(R.layout.heart_guide_layout, parent, false);
    // Precondition: parent is non-null when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartGuideLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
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

      id = R.id.llStudy;
      LinearLayout llStudy = ViewBindings.findChildViewById(rootView, id);
      if (llStudy == null) {
        break missingId;
      }

      id = R.id.llStudyText;
      LinearLayout llStudyText = ViewBindings.findChildViewById(rootView, id);
      if (llStudyText == null) {
        break missingId;
      }

      // This cast runs only after the first four lookups succeed. If llStudy is also missing, the
      // missing-view error wins; if all four exist and the root is not a FrameLayout, a
      // ClassCastException is thrown instead. rlRoot itself is never looked up, so it can never be
      // reported missing.
      FrameLayout rlRoot = (FrameLayout) rootView;

      // id is reassigned before each remaining lookup, so a later break still reports the correct
      // view, not llStudyText.
      id = R.id.rvContent;
      CleverRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TypeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvIntroText;
      TypeTextView tvIntroText = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SpecialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the object already held in rlRoot.
      return new HeartGuideLayoutBinding((FrameLayout) rootView, ivBlur, ivHelper, llStudy,
          llStudyText, rlRoot, rvContent, tvConfirm, tvIntroText, tvTitle);
    }
    // getResourceName converts the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

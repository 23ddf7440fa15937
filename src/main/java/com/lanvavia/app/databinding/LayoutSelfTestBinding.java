/*
 * Binds the layout_self_test layout to typed references for its ten required child views under a
 * RelativeLayout root. inflate creates the tree without attaching it, attaches it by hand if
 * asked, and then calls bind. bind searches for each id in a fixed order, jumps to a
 * NullPointerException naming the first id it cannot find, and otherwise builds the binding
 * through the private constructor. After that, the fields never change.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.progress.widget.VerticalRangeSeekBar;
import com.lanvavia.app.ui.view.xljc.BracketsLayout;

public final class LayoutSelfTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BracketsLayout bracketsLayout;

  @NonNull
  public final Button btTest;

  @NonNull
  public final LinearLayout linLevelIntro;

  @NonNull
  public final LinearLayout relIntro;

  @NonNull
  public final RelativeLayout relLevel;

  @NonNull
  public final VerticalRangeSeekBar sbVertical;

  @NonNull
  public final TypeTextView tvIntro;

  @NonNull
  public final TypeTextView tvScore;

  @NonNull
  public final TypeTextView tvStatus;

  @NonNull
  public final TypeTextView tvType;

  /**
   * Only bind calls this, after every view has been located, so no argument can be null.
   */
  private LayoutSelfTestBinding(@NonNull RelativeLayout rootView,
      @NonNull BracketsLayout bracketsLayout, @NonNull Button btTest,
      @NonNull LinearLayout linLevelIntro, @NonNull LinearLayout relIntro,
      @NonNull RelativeLayout relLevel, @NonNull VerticalRangeSeekBar sbVertical,
      @NonNull TypeTextView tvIntro, @NonNull TypeTextView tvScore, @NonNull TypeTextView tvStatus,
      @NonNull TypeTextView tvType) {
    this.rootView = rootView;
    this.bracketsLayout = bracketsLayout;
    this.btTest = btTest;
    this.linLevelIntro = linLevelIntro;
    this.relIntro = relIntro;
    this.relLevel = relLevel;
    this.sbVertical = sbVertical;
    this.tvIntro = tvIntro;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelfTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the layout's own root while still taking layout
   * params from parent. A true attachToParent then requires a non-null parent, since addView is
   * called on it.
   */
  @NonNull
  public static LayoutSelfTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_self_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout containing all ten ids; the final cast throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static LayoutSelfTestBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block and is reported.
    int id;
    // id is updated before each search, so after a break it identifies the view that failed; e.g.
    // a missing btTest leaves id at the btTest id with bracketsLayout already found.
    missingId: {
      id = R.id.bracketsLayout;
      // The generic lookup only checks that the id exists. If the found view is not a
      // BracketsLayout, the assignment throws ClassCastException instead of taking the
      // missing-view path.
      BracketsLayout bracketsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bracketsLayout == null) {
        break missingId;
      }

      id = R.id.btTest;
      Button btTest = ViewBindings.findChildViewById(rootView, id);
      if (btTest == null) {
        break missingId;
      }

      id = R.id.linLevelIntro;
      LinearLayout linLevelIntro = ViewBindings.findChildViewById(rootView, id);
      if (linLevelIntro == null) {
        break missingId;
      }

      id = R.id.relIntro;
      // Typed as LinearLayout, so the view with this id must be a LinearLayout or one of its
      // subclasses for this assignment to succeed.
      LinearLayout relIntro = ViewBindings.findChildViewById(rootView, id);
      if (relIntro == null) {
        break missingId;
      }

      id = R.id.relLevel;
      RelativeLayout relLevel = ViewBindings.findChildViewById(rootView, id);
      if (relLevel == null) {
        break missingId;
      }

      id = R.id.sbVertical;
      VerticalRangeSeekBar sbVertical = ViewBindings.findChildViewById(rootView, id);
      if (sbVertical == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TypeTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TypeTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TypeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvType;
      TypeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Runs only when all ten lookups succeeded. Several neighbouring arguments share a type,
      // such as the two LinearLayout and four TypeTextView values, so their order must track the
      // constructor exactly.
      return new LayoutSelfTestBinding((RelativeLayout) rootView, bracketsLayout, btTest,
          linLevelIntro, relIntro, relLevel, sbVertical, tvIntro, tvScore, tvStatus, tvType);
    }
    // Reached only by break. The resource name makes the exception message identify the absent
    // view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

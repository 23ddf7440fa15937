/*
 * Binds the view_person_behavior layout, a RelativeLayout root with seven required children of
 * mixed types, several of them from the app's own view package. inflate builds the tree and passes
 * its root to bind, which looks up each child by id in field order and either builds the binding
 * or throws naming the first missing id. All fields are final, so one binding holds the same view
 * references for its whole life.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.SwitchButton;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.person.grid.HeartTitle;
import com.lanvavia.app.ui.view.person.grid.HorDashedLine;

public final class ViewPersonBehaviorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeartTitle headTitle;

  @NonNull
  public final ImageView ivHeadBg;

  /**
   * ivSample is declared as TypeTextView, and bind casts its lookup to that type, so the view
   * under R.id.ivSample must be a TypeTextView or a subclass of it.
   */
  @NonNull
  public final TypeTextView ivSample;

  @NonNull
  public final SwitchButton ivToggle;

  @NonNull
  public final LinearLayout llToggle;

  @NonNull
  public final TypeTextView tvText;

  @NonNull
  public final HorDashedLine vLine;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private ViewPersonBehaviorBinding(@NonNull RelativeLayout rootView,
      @NonNull HeartTitle headTitle, @NonNull ImageView ivHeadBg,
      @NonNull TypeTextView ivSample, @NonNull SwitchButton ivToggle,
      @NonNull LinearLayout llToggle, @NonNull TypeTextView tvText,
      @NonNull HorDashedLine vLine) {
    this.rootView = rootView;
    this.headTitle = headTitle;
    this.ivHeadBg = ivHeadBg;
    this.ivSample = ivSample;
    this.ivToggle = ivToggle;
    this.llToggle = llToggle;
    this.tvText = tvText;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonBehaviorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters for that parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.view_person_behavior, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonBehaviorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each id is stored before its lookup so the throw below can name it; if headTitle and vLine
      // were both missing, only headTitle is reported because the block is left at the first
      // failure.
      id = R.id.headTitle;
      HeartTitle headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.ivHeadBg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.ivSample;
      TypeTextView ivSample = ViewBindings.findChildViewById(rootView, id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.ivToggle;
      SwitchButton ivToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.llToggle;
      LinearLayout llToggle = ViewBindings.findChildViewById(rootView, id);
      if (llToggle == null) {
        break missingId;
      }

      id = R.id.tvText;
      TypeTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.vLine;
      HorDashedLine vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the top element of view_person_behavior is a RelativeLayout.
      return new ViewPersonBehaviorBinding((RelativeLayout) rootView, headTitle, ivHeadBg,
          ivSample, ivToggle, llToggle, tvText, vLine);
    }
    // Reached only after a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

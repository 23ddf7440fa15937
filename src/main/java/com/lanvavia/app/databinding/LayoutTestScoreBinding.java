/*
 * Binds the layout_test_score layout to typed fields: a FrameLayout, linScore, and four
 * TypeTextView children under a RelativeLayout root. Both inflate overloads inflate the layout and
 * delegate to bind. bind resolves each child by id in a fixed order and constructs the object only
 * when all five are found; otherwise it throws, naming the first absent id.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class LayoutTestScoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout linScore;

  @NonNull
  public final TypeTextView tvIntro;

  @NonNull
  public final TypeTextView tvStatus;

  @NonNull
  public final TypeTextView tvTitleExplain;

  @NonNull
  public final TypeTextView tvType;

  /**
   * Private, so every instance comes from bind after all five lookups have succeeded.
   */
  private LayoutTestScoreBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout linScore,
      @NonNull TypeTextView tvIntro, @NonNull TypeTextView tvStatus,
      @NonNull TypeTextView tvTitleExplain, @NonNull TypeTextView tvType) {
    this.rootView = rootView;
    this.linScore = linScore;
    this.tvIntro = tvIntro;
    this.tvStatus = tvStatus;
    this.tvTitleExplain = tvTitleExplain;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, whatever the argument says. The flag takes effect through
    // the explicit addView below, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_test_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No field is filled from the root by id. The root is only cast at the constructor call, so a
   * root of another type fails with ClassCastException after all five lookups pass.
   */
  @NonNull
  public static LayoutTestScoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      id = R.id.linScore;
      FrameLayout linScore = ViewBindings.findChildViewById(rootView, id);
      if (linScore == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TypeTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TypeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleExplain;
      TypeTextView tvTitleExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExplain == null) {
        break missingId;
      }

      id = R.id.tvType;
      TypeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new LayoutTestScoreBinding((RelativeLayout) rootView, linScore, tvIntro, tvStatus,
          tvTitleExplain, tvType);
    }
    // id still holds the id that failed. For example, if tvIntro was found but tvStatus was not,
    // id is R.id.tvStatus, and getResourceName renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

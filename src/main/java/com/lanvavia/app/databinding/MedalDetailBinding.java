/*
 * Binds the medal_detail layout, whose root is a LinearPracticeLayout, to three typed children: a
 * RelativeLayout, a CleverRecyclerView and a TypeTextView. The inflate overloads build the tree
 * and pass its root to bind. bind finds the three children by id in order and builds the object
 * only when all are present; otherwise it throws, naming the first id not found.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.practice.LinearPracticeLayout;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class MedalDetailBinding implements ViewBinding {
  /**
   * getRoot returns this narrower type, so callers get LinearPracticeLayout methods without
   * casting.
   */
  @NonNull
  private final LinearPracticeLayout rootView;

  /**
   * A descendant found by id. It is a different view from rootView.
   */
  @NonNull
  public final RelativeLayout relRoot;

  @NonNull
  public final CleverRecyclerView rvRule;

  @NonNull
  public final TypeTextView tvRule;

  private MedalDetailBinding(@NonNull LinearPracticeLayout rootView,
      @NonNull RelativeLayout relRoot, @NonNull CleverRecyclerView rvRule,
      @NonNull TypeTextView tvRule) {
    this.rootView = rootView;
    this.relRoot = relRoot;
    this.rvRule = rvRule;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.medal_detail, parent, false);
    // When attachToParent is true and parent is null, the call fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      id = R.id.relRoot;
      RelativeLayout relRoot = ViewBindings.findChildViewById(rootView, id);
      if (relRoot == null) {
        break missingId;
      }

      id = R.id.rvRule;
      CleverRecyclerView rvRule = ViewBindings.findChildViewById(rootView, id);
      if (rvRule == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TypeTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed. A root that is not a
      // LinearPracticeLayout then raises ClassCastException instead of the missing-view error.
      return new MedalDetailBinding((LinearPracticeLayout) rootView, relRoot, rvRule, tvRule);
    }
    // Control reaches this point only via a break, with id naming the child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

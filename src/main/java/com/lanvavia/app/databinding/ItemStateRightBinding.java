/*
 * View binding for the item_state_right layout, with the same five child views as its left-hand
 * counterpart: grid, image, pillar, title and dashed line, under a LinearLayout root. The inflate
 * overloads create the view tree from R.layout.item_state_right and pass its root to bind. bind
 * looks up each child by id and throws on the first one that is absent, so every public field of a
 * returned binding is non-null.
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
import com.lanvavia.app.ui.view.person.grid.HeartGridView;
import com.lanvavia.app.ui.view.person.grid.HeartPillarView;
import com.lanvavia.app.ui.view.person.grid.HorDashedLine;

public final class ItemStateRightBinding implements ViewBinding {
  /**
   * Returned through getRoot; callers add this view to a container or hand it to an adapter.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeartGridView gridView;

  @NonNull
  public final ImageView ivMoveView;

  @NonNull
  public final HeartPillarView pillarView;

  @NonNull
  public final TypeTextView tvTitle;

  @NonNull
  public final HorDashedLine vLine;

  private ItemStateRightBinding(@NonNull LinearLayout rootView, @NonNull HeartGridView gridView,
      @NonNull ImageView ivMoveView, @NonNull HeartPillarView pillarView,
      @NonNull TypeTextView tvTitle, @NonNull HorDashedLine vLine) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.ivMoveView = ivMoveView;
    this.pillarView = pillarView;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStateRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStateRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only reads the parent's layout params; the addView
    // below is the only attachment step.
    View root = inflater.inflate(R.layout.item_state_right, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStateRightBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The labeled block serves as a single exit for every failed lookup; falling out of it means a
    // view was missing.
    missingId: {
      // Lookups run grid, image, pillar, title, line; because id is reassigned before each one,
      // its value at any break identifies the absent view.
      id = R.id.gridView;
      HeartGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ivMoveView;
      ImageView ivMoveView = ViewBindings.findChildViewById(rootView, id);
      if (ivMoveView == null) {
        break missingId;
      }

      id = R.id.pillarView;
      HeartPillarView pillarView = ViewBindings.findChildViewById(rootView, id);
      if (pillarView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      HorDashedLine vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemStateRightBinding((LinearLayout) rootView, gridView, ivMoveView, pillarView,
          tvTitle, vLine);
    }
    // Turns the numeric id into its full resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is the only outcome besides a complete binding; no partially filled object is
    // ever constructed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_main_date tree, a FrameLayout root with date, card, switch, shimmer and time-list
 * views, to sixteen typed fields. inflate creates the tree and passes it to bind, which looks up
 * every child by ID in a fixed order and stops at the first absent one. That ID is turned into its
 * resource name and thrown as a NullPointerException, so a built instance always has all sixteen
 * fields set. The fields are final, so a binding describes one inflated tree for its whole life; a
 * new tree needs a new bind call.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.SwitchButton2;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.WDateView;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ViewMainDateBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot returns this same object, unlike the sixteen children, which
   * are all found below it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout flLayout;

  @NonNull
  public final ShimmerLayout flShimmer;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final SwitchButton2 ivSwitch;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final CleverRecyclerView rvTime;

  @NonNull
  public final CleverRecyclerView rvTimeLoading;

  @NonNull
  public final ShimmerLayout shimmerTime;

  @NonNull
  public final Space space;

  @NonNull
  public final TypeTextView tvOpen;

  @NonNull
  public final TypeTextView tvTitle;

  @NonNull
  public final TypeTextView tvZnText;

  @NonNull
  public final TypeTextView tvZnz;

  @NonNull
  public final WDateView vDateView;

  @NonNull
  public final View vLine;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ViewMainDateBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout flLayout,
      @NonNull ShimmerLayout flShimmer, @NonNull ImageView ivBlur,
      @NonNull SwitchButton2 ivSwitch, @NonNull LinearLayout llCard, @NonNull RelativeLayout rlCard,
      @NonNull CleverRecyclerView rvTime, @NonNull CleverRecyclerView rvTimeLoading,
      @NonNull ShimmerLayout shimmerTime, @NonNull Space space, @NonNull TypeTextView tvOpen,
      @NonNull TypeTextView tvTitle, @NonNull TypeTextView tvZnText, @NonNull TypeTextView tvZnz,
      @NonNull WDateView vDateView, @NonNull View vLine) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.flShimmer = flShimmer;
    this.ivBlur = ivBlur;
    this.ivSwitch = ivSwitch;
    this.llCard = llCard;
    this.rlCard = rlCard;
    this.rvTime = rvTime;
    this.rvTimeLoading = rvTimeLoading;
    this.shimmerTime = shimmerTime;
    this.space = space;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
    this.tvZnText = tvZnText;
    this.tvZnz = tvZnz;
    this.vDateView = vDateView;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_main_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainDateBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so the label exit leaves the ID of the view that
      // was not found; the sixteen checks run in field order.
      id = R.id.flLayout;
      // findChildViewById returns a generic type cast to RelativeLayout on assignment, so an ID
      // placed on a different widget class throws ClassCastException, not the missing-view error.
      RelativeLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.flShimmer;
      ShimmerLayout flShimmer = ViewBindings.findChildViewById(rootView, id);
      if (flShimmer == null) {
        break missingId;
      }

      id = R.id.ivBlur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      SwitchButton2 ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.llCard;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.rlCard;
      RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.rvTime;
      CleverRecyclerView rvTime = ViewBindings.findChildViewById(rootView, id);
      if (rvTime == null) {
        break missingId;
      }

      id = R.id.rvTimeLoading;
      CleverRecyclerView rvTimeLoading = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeLoading == null) {
        break missingId;
      }

      id = R.id.shimmerTime;
      ShimmerLayout shimmerTime = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTime == null) {
        break missingId;
      }

      // Even a plain Space is required; if it alone is absent, the exception names an ID ending in
      // :id/space and no binding is built.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TypeTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZnText;
      TypeTextView tvZnText = ViewBindings.findChildViewById(rootView, id);
      if (tvZnText == null) {
        break missingId;
      }

      id = R.id.tvZnz;
      TypeTextView tvZnz = ViewBindings.findChildViewById(rootView, id);
      if (tvZnz == null) {
        break missingId;
      }

      id = R.id.vDateView;
      WDateView vDateView = ViewBindings.findChildViewById(rootView, id);
      if (vDateView == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the FrameLayout cast is the last
      // check and throws ClassCastException for a root of another type.
      return new ViewMainDateBinding((FrameLayout) rootView, flLayout, flShimmer, ivBlur, ivSwitch,
          llCard, rlCard, rvTime, rvTimeLoading, shimmerTime, space, tvOpen, tvTitle, tvZnText,
          tvZnz, vDateView, vLine);
    }
    // Example: if rvTime is found but rvTimeLoading is not, id still holds R.id.rvTimeLoading and
    // the message ends with :id/rvTimeLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

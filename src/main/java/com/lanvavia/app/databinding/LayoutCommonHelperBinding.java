/*
 * Binds the layout_common_helper layout to typed references for its child views, so callers reach
 * each view through a field instead of repeated lookups. Both inflate overloads build the view
 * tree and hand its root to bind. bind looks up every required child by id in a fixed order and
 * fails on the first one it cannot find. Otherwise it passes them all to the private constructor,
 * which only stores them. Once built, the binding is immutable, and getRoot returns the outer
 * FrameLayout that the caller places on screen.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.expandable.ExpandableLayout;
import com.lanvavia.app.ui.view.helper.commonHelper.RecyclerCoverFlow;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

/**
 * Instances only come from bind, directly or through inflate, so a binding either has every view
 * or does not exist at all.
 */
public final class LayoutCommonHelperBinding implements ViewBinding {
  /**
   * The inflated root; the same object is also published as rlRoot below.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null for the life of the binding because bind refuses to construct one unless this view
   * was found; the same holds for every public field.
   */
  @NonNull
  public final CleverRecyclerView crvTask;

  @NonNull
  public final EditText etXinLi;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHelper;

  @NonNull
  public final ImageView ivLargeCard;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout linChoice;

  @NonNull
  public final LinearLayout linMenu;

  @NonNull
  public final RelativeLayout linTask;

  @NonNull
  public final NestedScrollView nsLyrics;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final ProgressBar proMp3;

  @NonNull
  public final RecyclerCoverFlow rcfCoverFlow;

  @NonNull
  public final RelativeLayout relCard;

  @NonNull
  public final RelativeLayout relContainer;

  @NonNull
  public final RelativeLayout relLargeCard;

  @NonNull
  public final LinearLayout relMp3;

  @NonNull
  public final ExpandableLayout rlExpandable;

  @NonNull
  public final RelativeLayout rlHelperRoot;

  @NonNull
  public final RelativeLayout rlPlayer;

  /**
   * Refers to the root itself, not a separately found child, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final FrameLayout rlRoot;

  @NonNull
  public final CleverRecyclerView rvCategory;

  @NonNull
  public final CleverRecyclerView rvLarge;

  @NonNull
  public final TypeTextView tvTimeLength;

  @NonNull
  public final TypeTextView tvTip;

  @NonNull
  public final TypeTextView tvTip1;

  @NonNull
  public final TypeTextView tvTitle;

  @NonNull
  public final TypeTextView tvUnWork;

  @NonNull
  public final TypeTextView tvUnread;

  @NonNull
  public final TypeTextView vLyrics;

  /**
   * Private so the only caller is bind, which has already checked every argument; the constructor
   * performs no checks of its own and just copies the references.
   */
  private LayoutCommonHelperBinding(@NonNull FrameLayout rootView,
      @NonNull CleverRecyclerView crvTask, @NonNull EditText etXinLi, @NonNull ImageView ivBlur,
      @NonNull ImageView ivClose, @NonNull ImageView ivHelper, @NonNull ImageView ivLargeCard,
      @NonNull ImageView ivLeft, @NonNull ImageView ivPlay, @NonNull ImageView ivRight,
      @NonNull LinearLayout linChoice, @NonNull LinearLayout linMenu,
      @NonNull RelativeLayout linTask, @NonNull NestedScrollView nsLyrics,
      @NonNull NestedScrollView nsvContainer, @NonNull ProgressBar proMp3,
      @NonNull RecyclerCoverFlow rcfCoverFlow, @NonNull RelativeLayout relCard,
      @NonNull RelativeLayout relContainer, @NonNull RelativeLayout relLargeCard,
      @NonNull LinearLayout relMp3, @NonNull ExpandableLayout rlExpandable,
      @NonNull RelativeLayout rlHelperRoot, @NonNull RelativeLayout rlPlayer,
      @NonNull FrameLayout rlRoot, @NonNull CleverRecyclerView rvCategory,
      @NonNull CleverRecyclerView rvLarge, @NonNull TypeTextView tvTimeLength,
      @NonNull TypeTextView tvTip, @NonNull TypeTextView tvTip1, @NonNull TypeTextView tvTitle,
      @NonNull TypeTextView tvUnWork, @NonNull TypeTextView tvUnread,
      @NonNull TypeTextView vLyrics) {
    this.rootView = rootView;
    this.crvTask = crvTask;
    this.etXinLi = etXinLi;
    this.ivBlur = ivBlur;
    this.ivClose = ivClose;
    this.ivHelper = ivHelper;
    this.ivLargeCard = ivLargeCard;
    this.ivLeft = ivLeft;
    this.ivPlay = ivPlay;
    this.ivRight = ivRight;
    this.linChoice = linChoice;
    this.linMenu = linMenu;
    this.linTask = linTask;
    this.nsLyrics = nsLyrics;
    this.nsvContainer = nsvContainer;
    this.proMp3 = proMp3;
    this.rcfCoverFlow = rcfCoverFlow;
    this.relCard = relCard;
    this.relContainer = relContainer;
    this.relLargeCard = relLargeCard;
    this.relMp3 = relMp3;
    this.rlExpandable = rlExpandable;
    this.rlHelperRoot = rlHelperRoot;
    this.rlPlayer = rlPlayer;
    this.rlRoot = rlRoot;
    this.rvCategory = rvCategory;
    this.rvLarge = rvLarge;
    this.tvTimeLength = tvTimeLength;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
    this.tvTitle = tvTitle;
    this.tvUnWork = tvUnWork;
    this.tvUnread = tvUnread;
    this.vLyrics = vLyrics;
  }

  /**
   * Returns the root already narrowed to FrameLayout, so callers can use FrameLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params from a container and nothing is
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutCommonHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater.inflate makes the parent only supply layout params while the
   * layout's own root is returned, which is what bind needs. Attaching is done by hand afterwards.
   * A true attachToParent therefore requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static LayoutCommonHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a FrameLayout and it contains
   * every listed id; the final cast throws ClassCastException for any other root type.
   */
  @NonNull
  public static LayoutCommonHelperBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one ends the block and is reported.
    int id;
    // id is assigned before each lookup, so when a lookup returns null and break leaves the block,
    // id still holds the failing id. For example, if ivBlur is absent, crvTask and etXinLi
    // succeed, id stays at the ivBlur id, and no later view is searched.
    missingId: {
      id = R.id.crvTask;
      // findChildViewById returns null instead of throwing when no match exists, which is what
      // drives each break. Its result is generic, so a view with the right id but the wrong class
      // fails with ClassCastException at the assignment rather than through the missing-view path.
      CleverRecyclerView crvTask = ViewBindings.findChildViewById(rootView, id);
      if (crvTask == null) {
        break missingId;
      }

      id = R.id.etXinLi;
      EditText etXinLi = ViewBindings.findChildViewById(rootView, id);
      if (etXinLi == null) {
        break missingId;
      }

      id = R.id.ivBlur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHelper;
      ImageView ivHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivHelper == null) {
        break missingId;
      }

      id = R.id.ivLargeCard;
      ImageView ivLargeCard = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeCard == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.linChoice;
      LinearLayout linChoice = ViewBindings.findChildViewById(rootView, id);
      if (linChoice == null) {
        break missingId;
      }

      id = R.id.linMenu;
      LinearLayout linMenu = ViewBindings.findChildViewById(rootView, id);
      if (linMenu == null) {
        break missingId;
      }

      id = R.id.linTask;
      RelativeLayout linTask = ViewBindings.findChildViewById(rootView, id);
      if (linTask == null) {
        break missingId;
      }

      id = R.id.nsLyrics;
      NestedScrollView nsLyrics = ViewBindings.findChildViewById(rootView, id);
      if (nsLyrics == null) {
        break missingId;
      }

      id = R.id.nsvContainer;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.proMp3;
      ProgressBar proMp3 = ViewBindings.findChildViewById(rootView, id);
      if (proMp3 == null) {
        break missingId;
      }

      id = R.id.rcfCoverFlow;
      RecyclerCoverFlow rcfCoverFlow = ViewBindings.findChildViewById(rootView, id);
      if (rcfCoverFlow == null) {
        break missingId;
      }

      id = R.id.relCard;
      RelativeLayout relCard = ViewBindings.findChildViewById(rootView, id);
      if (relCard == null) {
        break missingId;
      }

      id = R.id.relContainer;
      RelativeLayout relContainer = ViewBindings.findChildViewById(rootView, id);
      if (relContainer == null) {
        break missingId;
      }

      id = R.id.relLargeCard;
      RelativeLayout relLargeCard = ViewBindings.findChildViewById(rootView, id);
      if (relLargeCard == null) {
        break missingId;
      }

      id = R.id.relMp3;
      LinearLayout relMp3 = ViewBindings.findChildViewById(rootView, id);
      if (relMp3 == null) {
        break missingId;
      }

      id = R.id.rlExpandable;
      ExpandableLayout rlExpandable = ViewBindings.findChildViewById(rootView, id);
      if (rlExpandable == null) {
        break missingId;
      }

      id = R.id.rlHelperRoot;
      RelativeLayout rlHelperRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlHelperRoot == null) {
        break missingId;
      }

      id = R.id.rlPlayer;
      RelativeLayout rlPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayer == null) {
        break missingId;
      }

      // Taken straight from rootView rather than searched, so this entry can never trigger the
      // missing-view error.
      FrameLayout rlRoot = (FrameLayout) rootView;

      id = R.id.rvCategory;
      CleverRecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvLarge;
      CleverRecyclerView rvLarge = ViewBindings.findChildViewById(rootView, id);
      if (rvLarge == null) {
        break missingId;
      }

      id = R.id.tvTimeLength;
      TypeTextView tvTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLength == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TypeTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TypeTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnWork;
      TypeTextView tvUnWork = ViewBindings.findChildViewById(rootView, id);
      if (tvUnWork == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TypeTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      id = R.id.vLyrics;
      TypeTextView vLyrics = ViewBindings.findChildViewById(rootView, id);
      if (vLyrics == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The argument order must match the constructor's
      // parameter order exactly: there are three CleverRecyclerView, six ImageView and seven
      // TypeTextView arguments, and swapping two of the same type would still compile.
      return new LayoutCommonHelperBinding((FrameLayout) rootView, crvTask, etXinLi, ivBlur, ivClose,
          ivHelper, ivLargeCard, ivLeft, ivPlay, ivRight, linChoice, linMenu, linTask, nsLyrics,
          nsvContainer, proMp3, rcfCoverFlow, relCard, relContainer, relLargeCard, relMp3,
          rlExpandable, rlHelperRoot, rlPlayer, rlRoot, rvCategory, rvLarge, tvTimeLength, tvTip,
          tvTip1, tvTitle, tvUnWork, tvUnread, vLyrics);
    }
    // Reached only through a break. getResourceName converts the numeric id into its
    // package:type/entry form, so the message names the missing view rather than showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than storing a null, keeps every field's non-null annotation true and
    // surfaces the problem at bind time instead of on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

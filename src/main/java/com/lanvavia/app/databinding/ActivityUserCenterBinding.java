/*
 * Binds the user center screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_user_center, optionally attaches it to a parent, and hands the root to bind.
 * bind looks up each required child by id and passes them all to the private constructor. A
 * successful bind yields an object whose every field is non-null; a missing view makes bind throw
 * instead of returning a partial binding. The root view serves twice, as getRoot() and as
 * rlUserBg, so the layout's root must be a RelativePracticeLayout.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.practice.RelativePracticeLayout;
import com.lanvavia.app.ui.view.studystatus.StudyStatusListView;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class ActivityUserCenterBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is the same object as rlUserBg, since bind passes the root for
   * both.
   */
  @NonNull
  private final RelativePracticeLayout rootView;

  /**
   * Each public field below holds a view that bind found under the root, so none is null once
   * construction succeeds and callers can use them without checks.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final ImageView ivHelper;

  @NonNull
  public final ImageView ivLayer;

  @NonNull
  public final ImageView ivNoti;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivShip;

  @NonNull
  public final LinearLayout llEquipment;

  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final RelativeLayout llName;

  @NonNull
  public final FrameLayout relNoti;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final RelativeLayout rlSVRoot;

  @NonNull
  public final RelativeLayout rlShip;

  /**
   * Not looked up by id: bind casts the root itself into this field, because the child lookup it
   * uses searches only below the root.
   */
  @NonNull
  public final RelativePracticeLayout rlUserBg;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final CleverRecyclerView rvEquipment;

  @NonNull
  public final CleverRecyclerView rvMedal;

  @NonNull
  public final StudyStatusListView studyStateView;

  @NonNull
  public final TypeTextView tvCountdown;

  @NonNull
  public final TypeTextView tvCourseStatus;

  @NonNull
  public final TypeTextView tvLevel;

  @NonNull
  public final TypeTextView tvMyEquipment;

  @NonNull
  public final TypeTextView tvMyMedal;

  @NonNull
  public final TypeTextView tvName;

  @NonNull
  public final TypeTextView tvShipName;

  @NonNull
  public final TypeTextView tvShipTip;

  @NonNull
  public final View vPoint;

  /**
   * Private so that instances come only from bind, which has already confirmed each argument
   * exists; the constructor stores the references without further checks.
   */
  private ActivityUserCenterBinding(@NonNull RelativePracticeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivHead, @NonNull ImageView ivHelper, @NonNull ImageView ivLayer,
      @NonNull ImageView ivNoti, @NonNull ImageView ivSet, @NonNull ImageView ivShip,
      @NonNull LinearLayout llEquipment, @NonNull LinearLayout llMedal, @NonNull RelativeLayout llName,
      @NonNull FrameLayout relNoti, @NonNull RelativeLayout relTitle, @NonNull RelativeLayout rlSVRoot,
      @NonNull RelativeLayout rlShip, @NonNull RelativePracticeLayout rlUserBg,
      @NonNull RelativeLayout rlUserInfo, @NonNull CleverRecyclerView rvEquipment,
      @NonNull CleverRecyclerView rvMedal, @NonNull StudyStatusListView studyStateView,
      @NonNull TypeTextView tvCountdown, @NonNull TypeTextView tvCourseStatus,
      @NonNull TypeTextView tvLevel, @NonNull TypeTextView tvMyEquipment,
      @NonNull TypeTextView tvMyMedal, @NonNull TypeTextView tvName, @NonNull TypeTextView tvShipName,
      @NonNull TypeTextView tvShipTip, @NonNull View vPoint) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivHelper = ivHelper;
    this.ivLayer = ivLayer;
    this.ivNoti = ivNoti;
    this.ivSet = ivSet;
    this.ivShip = ivShip;
    this.llEquipment = llEquipment;
    this.llMedal = llMedal;
    this.llName = llName;
    this.relNoti = relNoti;
    this.relTitle = relTitle;
    this.rlSVRoot = rlSVRoot;
    this.rlShip = rlShip;
    this.rlUserBg = rlUserBg;
    this.rlUserInfo = rlUserInfo;
    this.rvEquipment = rvEquipment;
    this.rvMedal = rvMedal;
    this.studyStateView = studyStateView;
    this.tvCountdown = tvCountdown;
    this.tvCourseStatus = tvCourseStatus;
    this.tvLevel = tvLevel;
    this.tvMyEquipment = tvMyEquipment;
    this.tvMyMedal = tvMyMedal;
    this.tvName = tvName;
    this.tvShipName = tvShipName;
    this.tvShipTip = tvShipTip;
    this.vPoint = vPoint;
  }

  /**
   * Returns the root typed as RelativePracticeLayout rather than plain View, so callers get the
   * concrete type without casting.
   */
  @Override
  @NonNull
  public RelativePracticeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller must then place getRoot()
   * in a container or set it as content.
   */
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from the
    // parent without adding the view. For example, a FrameLayout parent gives the root FrameLayout
    // params even when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_user_center, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in declaration order and stops at the first absent one.
   * ViewBindings.findChildViewById returns null rather than throwing when the id is not among the
   * root's descendants, and it never matches the root's own id.
   */
  @NonNull
  public static ActivityUserCenterBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that could not be found.
    int id;
    // Labeled block used as a forward jump: every break lands on the exception code after it, and
    // the only normal exit is the return at its end.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHead;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivHelper;
      ImageView ivHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivHelper == null) {
        break missingId;
      }

      id = R.id.ivLayer;
      ImageView ivLayer = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer == null) {
        break missingId;
      }

      id = R.id.ivNoti;
      ImageView ivNoti = ViewBindings.findChildViewById(rootView, id);
      if (ivNoti == null) {
        break missingId;
      }

      id = R.id.ivSet;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ivShip;
      ImageView ivShip = ViewBindings.findChildViewById(rootView, id);
      if (ivShip == null) {
        break missingId;
      }

      id = R.id.llEquipment;
      LinearLayout llEquipment = ViewBindings.findChildViewById(rootView, id);
      if (llEquipment == null) {
        break missingId;
      }

      id = R.id.llMedal;
      LinearLayout llMedal = ViewBindings.findChildViewById(rootView, id);
      if (llMedal == null) {
        break missingId;
      }

      id = R.id.llName;
      RelativeLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.relNoti;
      FrameLayout relNoti = ViewBindings.findChildViewById(rootView, id);
      if (relNoti == null) {
        break missingId;
      }

      id = R.id.relTitle;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.rlSVRoot;
      RelativeLayout rlSVRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlSVRoot == null) {
        break missingId;
      }

      id = R.id.rlShip;
      RelativeLayout rlShip = ViewBindings.findChildViewById(rootView, id);
      if (rlShip == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException, not the missing-view
      // exception, and it fails before rlUserInfo and the later ids are checked.
      RelativePracticeLayout rlUserBg = (RelativePracticeLayout) rootView;

      id = R.id.rlUserInfo;
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.rvEquipment;
      CleverRecyclerView rvEquipment = ViewBindings.findChildViewById(rootView, id);
      if (rvEquipment == null) {
        break missingId;
      }

      id = R.id.rvMedal;
      CleverRecyclerView rvMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.studyStateView;
      StudyStatusListView studyStateView = ViewBindings.findChildViewById(rootView, id);
      if (studyStateView == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TypeTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvCourseStatus;
      TypeTextView tvCourseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStatus == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TypeTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvMyEquipment;
      TypeTextView tvMyEquipment = ViewBindings.findChildViewById(rootView, id);
      if (tvMyEquipment == null) {
        break missingId;
      }

      id = R.id.tvMyMedal;
      TypeTextView tvMyMedal = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMedal == null) {
        break missingId;
      }

      id = R.id.tvName;
      TypeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvShipName;
      TypeTextView tvShipName = ViewBindings.findChildViewById(rootView, id);
      if (tvShipName == null) {
        break missingId;
      }

      id = R.id.tvShipTip;
      TypeTextView tvShipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShipTip == null) {
        break missingId;
      }

      id = R.id.vPoint;
      View vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view. The root is cast again for the first
      // argument, so it and rlUserBg refer to one object. Argument order must match the
      // constructor's parameters, because many share a type and a swap would still compile.
      return new ActivityUserCenterBinding((RelativePracticeLayout) rootView, ivBack, ivHead,
          ivHelper, ivLayer, ivNoti, ivSet, ivShip, llEquipment, llMedal, llName, relNoti,
          relTitle, rlSVRoot, rlShip, rlUserBg, rlUserInfo, rvEquipment, rvMedal, studyStateView,
          tvCountdown, tvCourseStatus, tvLevel, tvMyEquipment, tvMyMedal, tvName, tvShipName,
          tvShipTip, vPoint);
    }
    // id still holds the failed lookup's id. For example, if ivBack is found but ivHead is not, id
    // is R.id.ivHead and the message ends with its full resource name in package:id/ivHead form.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named, even when several views are absent; supplying it may
    // expose the next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the activity_study_manage layout, or takes an already inflated one, and returns one
 * object whose final fields point at seventeen child views plus the root. Both inflate overloads
 * end in bind. bind looks up each id below the root in a fixed order and calls the private
 * constructor only when every lookup succeeds, so an instance never holds an empty field. If the
 * layout lacks any listed id, bind throws instead of returning a partly filled binding. The fields
 * are set once, so they stay tied to the view tree they were found in.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.CareProgressView;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.BaseTitleBar;
import com.lanvavia.app.ui.view.commview.ButtonView;
import com.lanvavia.app.ui.view.commview.RecordTouchMaskView;
import com.lanvavia.app.ui.view.commview.ScrollLockNestedScrollView;
import com.lanvavia.app.ui.view.practice.RelativePracticeLayout;
import com.lanvavia.app.ui.view.wcyx.MenuPopLayerLayout;
import com.lanvavia.app.ui.view.wcyx.diary.DiaryLayout;
import com.lanvavia.app.ui.view.wcyx.service.ServicePeopleLayout;
import com.lanvavia.app.ui.view.wcyx.studymanage.StudyManageLayout;

public final class ActivityStudyManageBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as plMain.
   */
  @NonNull
  private final RelativePracticeLayout rootView;

  @NonNull
  public final ButtonView btZnSave;

  @NonNull
  public final CareProgressView cpView;

  @NonNull
  public final DiaryLayout diaryLayout;

  @NonNull
  public final FrameLayout flNestRoot;

  @NonNull
  public final FrameLayout flZnConfirm;

  @NonNull
  public final ButtonView ivStart;

  @NonNull
  public final LinearLayout llManage;

  @NonNull
  public final LinearLayout llStudyContent;

  @NonNull
  public final MenuPopLayerLayout menuView;

  /**
   * bind does not look this up by id. It fills it by casting the root view, so it always refers to
   * the same object as rootView.
   */
  @NonNull
  public final RelativePracticeLayout plMain;

  @NonNull
  public final ServicePeopleLayout servicePeople;

  @NonNull
  public final ScrollLockNestedScrollView svStudy;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final ButtonView tvGoCard;

  @NonNull
  public final TypeTextView tvLtConfirm;

  @NonNull
  public final RecordTouchMaskView vRecordMask;

  @NonNull
  public final StudyManageLayout whlAttitude;

  @NonNull
  public final StudyManageLayout whlMethod;

  /**
   * Only bind calls this, after all seventeen lookups returned non-null. It only stores the
   * references.
   */
  private ActivityStudyManageBinding(@NonNull RelativePracticeLayout rootView,
      @NonNull ButtonView btZnSave, @NonNull CareProgressView cpView,
      @NonNull DiaryLayout diaryLayout, @NonNull FrameLayout flNestRoot,
      @NonNull FrameLayout flZnConfirm, @NonNull ButtonView ivStart,
      @NonNull LinearLayout llManage, @NonNull LinearLayout llStudyContent,
      @NonNull MenuPopLayerLayout menuView, @NonNull RelativePracticeLayout plMain,
      @NonNull ServicePeopleLayout servicePeople, @NonNull ScrollLockNestedScrollView svStudy,
      @NonNull BaseTitleBar titleBar, @NonNull ButtonView tvGoCard,
      @NonNull TypeTextView tvLtConfirm, @NonNull RecordTouchMaskView vRecordMask,
      @NonNull StudyManageLayout whlAttitude, @NonNull StudyManageLayout whlMethod) {
    this.rootView = rootView;
    this.btZnSave = btZnSave;
    this.cpView = cpView;
    this.diaryLayout = diaryLayout;
    this.flNestRoot = flNestRoot;
    this.flZnConfirm = flZnConfirm;
    this.ivStart = ivStart;
    this.llManage = llManage;
    this.llStudyContent = llStudyContent;
    this.menuView = menuView;
    this.plMain = plMain;
    this.servicePeople = servicePeople;
    this.svStudy = svStudy;
    this.titleBar = titleBar;
    this.tvGoCard = tvGoCard;
    this.tvLtConfirm = tvLtConfirm;
    this.vRecordMask = vRecordMask;
    this.whlAttitude = whlAttitude;
    this.whlMethod = whlMethod;
  }

  @Override
  @NonNull
  public RelativePracticeLayout getRoot() {
    // The caller shows or attaches this view. The binding keeps no state beyond these references.
    return rootView;
  }

  @NonNull
  public static ActivityStudyManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Passing false stops the inflater from attaching the root, so attaching happens below, under
    // the caller's flag.
    View root = inflater.inflate(R.layout.activity_study_manage, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStudyManageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    // Lookups run in field order, so when several ids are missing only the first is reported. For
    // example, if both btZnSave and cpView are absent, the message names btZnSave.
    missingId: {
      id = R.id.btZnSave;
      ButtonView btZnSave = ViewBindings.findChildViewById(rootView, id);
      if (btZnSave == null) {
        break missingId;
      }

      id = R.id.cpView;
      CareProgressView cpView = ViewBindings.findChildViewById(rootView, id);
      if (cpView == null) {
        break missingId;
      }

      id = R.id.diaryLayout;
      DiaryLayout diaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (diaryLayout == null) {
        break missingId;
      }

      id = R.id.flNestRoot;
      FrameLayout flNestRoot = ViewBindings.findChildViewById(rootView, id);
      if (flNestRoot == null) {
        break missingId;
      }

      id = R.id.flZnConfirm;
      FrameLayout flZnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (flZnConfirm == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ButtonView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.llManage;
      LinearLayout llManage = ViewBindings.findChildViewById(rootView, id);
      if (llManage == null) {
        break missingId;
      }

      id = R.id.llStudyContent;
      LinearLayout llStudyContent = ViewBindings.findChildViewById(rootView, id);
      if (llStudyContent == null) {
        break missingId;
      }

      id = R.id.menuView;
      MenuPopLayerLayout menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      // This cast has no check. A root that is not a RelativePracticeLayout fails here with
      // ClassCastException, even though the earlier lookups passed.
      RelativePracticeLayout plMain = (RelativePracticeLayout) rootView;

      id = R.id.servicePeople;
      ServicePeopleLayout servicePeople = ViewBindings.findChildViewById(rootView, id);
      if (servicePeople == null) {
        break missingId;
      }

      id = R.id.svStudy;
      ScrollLockNestedScrollView svStudy = ViewBindings.findChildViewById(rootView, id);
      if (svStudy == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvGoCard;
      ButtonView tvGoCard = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCard == null) {
        break missingId;
      }

      id = R.id.tvLtConfirm;
      TypeTextView tvLtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLtConfirm == null) {
        break missingId;
      }

      id = R.id.vRecordMask;
      RecordTouchMaskView vRecordMask = ViewBindings.findChildViewById(rootView, id);
      if (vRecordMask == null) {
        break missingId;
      }

      id = R.id.whlAttitude;
      StudyManageLayout whlAttitude = ViewBindings.findChildViewById(rootView, id);
      if (whlAttitude == null) {
        break missingId;
      }

      id = R.id.whlMethod;
      StudyManageLayout whlMethod = ViewBindings.findChildViewById(rootView, id);
      if (whlMethod == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast again for the rootView
      // field.
      return new ActivityStudyManageBinding((RelativePracticeLayout) rootView, btZnSave, cpView,
          diaryLayout, flNestRoot, flZnConfirm, ivStart, llManage, llStudyContent, menuView,
          plMain, servicePeople, svStudy, titleBar, tvGoCard, tvLtConfirm, vRecordMask,
          whlAttitude, whlMethod);
    }
    // Turns the numeric id into its full resource name. For example, if llManage were absent, id
    // still holds R.id.llManage and the message ends in "id/llManage".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the view's name, rather than as a
    // null return that callers would have to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

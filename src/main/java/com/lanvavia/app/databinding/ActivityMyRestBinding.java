/*
 * Gives typed, final references to the views of the activity_my_rest layout so screen code can
 * reach them without its own lookups. An inflate overload builds the view tree and passes its root
 * to bind, which searches that tree for each of the 27 child ids in field order and hands the
 * results to the private constructor. The root must be a FramePracticeLayout, because bind casts
 * it before construction; getRoot returns that same object. A binding is either complete or not
 * created at all: a single missing child makes bind throw instead of returning partial fields.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.ProgressView;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.BaseTitleBar;
import com.lanvavia.app.ui.view.practice.FramePracticeLayout;
import com.lanvavia.app.ui.view.practice.LinearPracticeLayout;
import com.lanvavia.app.ui.view.schedule.ScheduleView;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class ActivityMyRestBinding implements ViewBinding {
  /**
   * Root of the inflated tree; private so callers reach it only through getRoot, which returns it
   * typed as FramePracticeLayout.
   */
  @NonNull
  private final FramePracticeLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearPracticeLayout linCreateTemplate;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llTemplate;

  @NonNull
  public final ProgressView pbProgress;

  @NonNull
  public final RelativeLayout relMenu;

  /**
   * Typed as LinearLayout, so the view bind finds under this id must be a LinearLayout or the
   * assignment there throws ClassCastException.
   */
  @NonNull
  public final LinearLayout relTemplate;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final CleverRecyclerView rvProHint;

  @NonNull
  public final CleverRecyclerView rvTemplate;

  /**
   * rvWeek and rvWeek1 are separate recycler views with their own ids, each filled by its own
   * lookup in bind.
   */
  @NonNull
  public final CleverRecyclerView rvWeek;

  @NonNull
  public final CleverRecyclerView rvWeek1;

  /**
   * svContent and svTemplate are distinct ScheduleView instances found under different ids.
   */
  @NonNull
  public final ScheduleView svContent;

  @NonNull
  public final ScheduleView svTemplate;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TypeTextView tvCancel;

  @NonNull
  public final TypeTextView tvCreate;

  @NonNull
  public final TypeTextView tvMonth;

  @NonNull
  public final TypeTextView tvMyRestTemplate;

  @NonNull
  public final TypeTextView tvPbIntro;

  @NonNull
  public final TypeTextView tvSave;

  @NonNull
  public final TypeTextView tvSaveAndApply;

  @NonNull
  public final TypeTextView tvTemplate;

  @NonNull
  public final TypeTextView tvToday;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * Only bind calls this, and only after every lookup returned a view, so each field is non-null
   * from construction on; the argument order must match the order bind passes them in.
   */
  private ActivityMyRestBinding(@NonNull FramePracticeLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivAdd, @NonNull LinearPracticeLayout linCreateTemplate,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llTemplate,
      @NonNull ProgressView pbProgress, @NonNull RelativeLayout relMenu,
      @NonNull LinearLayout relTemplate, @NonNull RelativeLayout rlRoot,
      @NonNull CleverRecyclerView rvProHint, @NonNull CleverRecyclerView rvTemplate,
      @NonNull CleverRecyclerView rvWeek, @NonNull CleverRecyclerView rvWeek1,
      @NonNull ScheduleView svContent, @NonNull ScheduleView svTemplate,
      @NonNull BaseTitleBar titleBar, @NonNull TypeTextView tvCancel,
      @NonNull TypeTextView tvCreate, @NonNull TypeTextView tvMonth,
      @NonNull TypeTextView tvMyRestTemplate, @NonNull TypeTextView tvPbIntro,
      @NonNull TypeTextView tvSave, @NonNull TypeTextView tvSaveAndApply,
      @NonNull TypeTextView tvTemplate, @NonNull TypeTextView tvToday, @NonNull View vLine1,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivAdd = ivAdd;
    this.linCreateTemplate = linCreateTemplate;
    this.llProgress = llProgress;
    this.llTemplate = llTemplate;
    this.pbProgress = pbProgress;
    this.relMenu = relMenu;
    this.relTemplate = relTemplate;
    this.rlRoot = rlRoot;
    this.rvProHint = rvProHint;
    this.rvTemplate = rvTemplate;
    this.rvWeek = rvWeek;
    this.rvWeek1 = rvWeek1;
    this.svContent = svContent;
    this.svTemplate = svTemplate;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
    this.tvCreate = tvCreate;
    this.tvMonth = tvMonth;
    this.tvMyRestTemplate = tvMyRestTemplate;
    this.tvPbIntro = tvPbIntro;
    this.tvSave = tvSave;
    this.tvSaveAndApply = tvSaveAndApply;
    this.tvTemplate = tvTemplate;
    this.tvToday = tvToday;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  /**
   * Returns the root bind received; the narrower FramePracticeLayout return type is allowed
   * because Java permits covariant overrides of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public FramePracticeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes have no container to resolve against
   * and the caller must attach getRoot itself, for example through setContentView.
   */
  @NonNull
  public static ActivityMyRestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than
    // parent; parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_my_rest, parent, false);
    // Attaching happens after inflation so root stays the value passed to bind; parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere too, as long as its tree holds every id below and the root
   * itself is a FramePracticeLayout.
   */
  @NonNull
  public static ActivityMyRestBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // The labeled block lets any failed lookup skip the return and fall through to the shared
    // error path, with id still holding the id that failed; for example, if etName and ivAdd are
    // found but linCreateTemplate is not, id equals R.id.linCreateTemplate at the break and the
    // message names that resource.
    missingId: {
      // id is set before each lookup, not after, so a break always leaves it pointing at the view
      // that was not found.
      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.linCreateTemplate;
      LinearPracticeLayout linCreateTemplate = ViewBindings.findChildViewById(rootView, id);
      if (linCreateTemplate == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.llTemplate;
      LinearLayout llTemplate = ViewBindings.findChildViewById(rootView, id);
      if (llTemplate == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressView pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.relMenu;
      RelativeLayout relMenu = ViewBindings.findChildViewById(rootView, id);
      if (relMenu == null) {
        break missingId;
      }

      id = R.id.relTemplate;
      LinearLayout relTemplate = ViewBindings.findChildViewById(rootView, id);
      if (relTemplate == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rvProHint;
      CleverRecyclerView rvProHint = ViewBindings.findChildViewById(rootView, id);
      if (rvProHint == null) {
        break missingId;
      }

      id = R.id.rvTemplate;
      CleverRecyclerView rvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplate == null) {
        break missingId;
      }

      id = R.id.rvWeek;
      CleverRecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.rvWeek1;
      CleverRecyclerView rvWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek1 == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScheduleView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.svTemplate;
      ScheduleView svTemplate = ViewBindings.findChildViewById(rootView, id);
      if (svTemplate == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TypeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCreate;
      TypeTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TypeTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvMyRestTemplate;
      TypeTextView tvMyRestTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRestTemplate == null) {
        break missingId;
      }

      id = R.id.tvPbIntro;
      TypeTextView tvPbIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvPbIntro == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TypeTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSaveAndApply;
      TypeTextView tvSaveAndApply = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAndApply == null) {
        break missingId;
      }

      id = R.id.tvTemplate;
      TypeTextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TypeTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the cast of rootView throws ClassCastException
      // if the root is some other view type.
      return new ActivityMyRestBinding((FramePracticeLayout) rootView, etName, ivAdd,
          linCreateTemplate, llProgress, llTemplate, pbProgress, relMenu, relTemplate, rlRoot,
          rvProHint, rvTemplate, rvWeek, rvWeek1, svContent, svTemplate, titleBar, tvCancel,
          tvCreate, tvMonth, tvMyRestTemplate, tvPbIntro, tvSave, tvSaveAndApply, tvTemplate,
          tvToday, vLine1, vLine2);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to survive a layout mismatch must catch NullPointerException here, not an
    // inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

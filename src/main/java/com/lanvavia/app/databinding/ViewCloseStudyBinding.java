/*
 * Wraps the view_close_study layout: a FrameLayout root holding a RelativeLayout and a set of
 * TypeTextViews, ShapeTextViews and two plain Views. The binding exposes all of them, and also
 * exposes the root a second time as rlMain. Both inflate overloads end in bind, which runs fifteen
 * id lookups in a fixed order and jumps out to one exception site at the first failure. Only after
 * every lookup succeeds does the private constructor receive all seventeen references, so no field
 * of a returned binding is null.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.ShapeTextView;

public final class ViewCloseStudyBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to rlMain.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A descendant of the root found by id. It is distinct from rlMain, which is the root itself.
   */
  @NonNull
  public final RelativeLayout rlAlertMain;

  /**
   * Holds the root FrameLayout, the same instance as rootView.
   */
  @NonNull
  public final FrameLayout rlMain;

  @NonNull
  public final TypeTextView tvAboutTo;

  @NonNull
  public final TypeTextView tvAlertContent;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final TypeTextView tvCancelStudy;

  @NonNull
  public final TypeTextView tvConfirm;

  @NonNull
  public final TypeTextView tvEnd;

  @NonNull
  public final ShapeTextView tvEndSelect;

  @NonNull
  public final TypeTextView tvStart;

  @NonNull
  public final ShapeTextView tvStartSelect;

  @NonNull
  public final TypeTextView tvTitle;

  @NonNull
  public final TypeTextView tvType;

  @NonNull
  public final ShapeTextView tvTypeSelect;

  /**
   * Plain View fields accept any view class under their ids. The typed fields instead fail with a
   * ClassCastException if the class differs.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * Parameter order is the contract bind relies on. It interleaves TypeTextView and ShapeTextView
   * parameters, and several of the same type sit side by side.
   */
  private ViewCloseStudyBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rlAlertMain, @NonNull FrameLayout rlMain,
      @NonNull TypeTextView tvAboutTo, @NonNull TypeTextView tvAlertContent,
      @NonNull ShapeTextView tvCancel, @NonNull TypeTextView tvCancelStudy,
      @NonNull TypeTextView tvConfirm, @NonNull TypeTextView tvEnd,
      @NonNull ShapeTextView tvEndSelect, @NonNull TypeTextView tvStart,
      @NonNull ShapeTextView tvStartSelect, @NonNull TypeTextView tvTitle,
      @NonNull TypeTextView tvType, @NonNull ShapeTextView tvTypeSelect, @NonNull View vLine,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.rlAlertMain = rlAlertMain;
    this.rlMain = rlMain;
    this.tvAboutTo = tvAboutTo;
    this.tvAlertContent = tvAlertContent;
    this.tvCancel = tvCancel;
    this.tvCancelStudy = tvCancelStudy;
    this.tvConfirm = tvConfirm;
    this.tvEnd = tvEnd;
    this.tvEndSelect = tvEndSelect;
    this.tvStart = tvStart;
    this.tvStartSelect = tvStartSelect;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvTypeSelect = tvTypeSelect;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCloseStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, which is never dereferenced because attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCloseStudyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so root is the layout's own FrameLayout. The explicit addView
    // then performs any requested attach.
    View root = inflater.inflate(R.layout.view_close_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCloseStudyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so the exception reports the first missing view in
    // this order. For example, with rlAlertMain, tvAboutTo and tvAlertContent found but tvCancel
    // absent, id holds R.id.tvCancel at the break, and later ids are never checked.
    missingId: {
      id = R.id.rlAlertMain;
      RelativeLayout rlAlertMain = ViewBindings.findChildViewById(rootView, id);
      if (rlAlertMain == null) {
        break missingId;
      }

      // Taken by casting the root, not by lookup, so it cannot fail the null check. It leaves id
      // as the value set for rlAlertMain.
      FrameLayout rlMain = (FrameLayout) rootView;

      id = R.id.tvAboutTo;
      TypeTextView tvAboutTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTo == null) {
        break missingId;
      }

      id = R.id.tvAlertContent;
      TypeTextView tvAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertContent == null) {
        break missingId;
      }

      // tvCancel, tvEndSelect, tvStartSelect and tvTypeSelect are ShapeTextViews. The others are
      // TypeTextViews, and the implicit cast enforces that split.
      id = R.id.tvCancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCancelStudy;
      TypeTextView tvCancelStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelStudy == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TypeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TypeTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvEndSelect;
      ShapeTextView tvEndSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvEndSelect == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TypeTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvStartSelect;
      ShapeTextView tvStartSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TypeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeSelect;
      ShapeTextView tvTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeSelect == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // Arguments must line up with the constructor's parameters. Swapping two of the same type,
      // such as tvStart and tvEnd, compiles but binds the wrong views.
      return new ViewCloseStudyBinding((FrameLayout) rootView, rlAlertMain, rlMain, tvAboutTo,
          tvAlertContent, tvCancel, tvCancelStudy, tvConfirm, tvEnd, tvEndSelect, tvStart,
          tvStartSelect, tvTitle, tvType, tvTypeSelect, vLine, vLine2);
    }
    // Resolves the int id to its full resource name so the exception identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

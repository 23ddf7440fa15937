/*
 * Binds the diary_preview_layout layout, a FrameLayout root containing a NestedScrollView and the
 * diary preview's containers, list, texts and dividers, to typed fields. The inflate overloads
 * produce the root, and bind walks the ids in field order. The first absent id aborts the walk
 * with a NullPointerException. Only a complete set of views reaches the private constructor, and
 * its fields are final afterwards. flRoot is not looked up by id: it is the root itself, so it and
 * getRoot() share one object.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.LineView;
import com.telnotec.specialtext.SpecialTextView;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class DiaryPreviewLayoutBinding implements ViewBinding {
  /**
   * Same object as flRoot; both come from casting the root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView flNestRoot;

  /**
   * Assigned the root view in bind, not a child found by id.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlDiary;

  @NonNull
  public final CleverRecyclerView rvEventsPre;

  @NonNull
  public final TypeTextView tvDatePre;

  @NonNull
  public final TypeTextView tvDayPre;

  @NonNull
  public final SpecialTextView tvDuration;

  @NonNull
  public final TypeTextView tvToday;

  @NonNull
  public final TypeTextView tvTraining;

  @NonNull
  public final SpecialTextView tvZnLength;

  @NonNull
  public final TypeTextView tvZnrj;

  @NonNull
  public final View vDivide;

  @NonNull
  public final View vDivide2;

  @NonNull
  public final LineView vLine;

  /**
   * Takes the root plus fifteen views. Many neighbouring parameters share a type, for instance
   * runs of TypeTextView, so arguments swapped in bind would still compile and bind the wrong
   * views.
   */
  private DiaryPreviewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView flNestRoot, @NonNull FrameLayout flRoot,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlDiary,
      @NonNull CleverRecyclerView rvEventsPre, @NonNull TypeTextView tvDatePre,
      @NonNull TypeTextView tvDayPre, @NonNull SpecialTextView tvDuration,
      @NonNull TypeTextView tvToday, @NonNull TypeTextView tvTraining,
      @NonNull SpecialTextView tvZnLength, @NonNull TypeTextView tvZnrj, @NonNull View vDivide,
      @NonNull View vDivide2, @NonNull LineView vLine) {
    this.rootView = rootView;
    this.flNestRoot = flNestRoot;
    this.flRoot = flRoot;
    this.rlContent = rlContent;
    this.rlDiary = rlDiary;
    this.rvEventsPre = rvEventsPre;
    this.tvDatePre = tvDatePre;
    this.tvDayPre = tvDayPre;
    this.tvDuration = tvDuration;
    this.tvToday = tvToday;
    this.tvTraining = tvTraining;
    this.tvZnLength = tvZnLength;
    this.tvZnrj = tvZnrj;
    this.vDivide = vDivide;
    this.vDivide2 = vDivide2;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaryPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaryPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root. Attaching happens below, so
    // both paths share bind.
    View root = inflater.inflate(R.layout.diary_preview_layout, parent, false);
    // When attachToParent is true, the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order and reports the first one absent. For example, if flNestRoot,
   * rlContent and rlDiary are found but rvEventsPre is not, id holds R.id.rvEventsPre at the
   * break, and the later ids are never looked up.
   */
  @NonNull
  public static DiaryPreviewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.flNestRoot;
      NestedScrollView flNestRoot = ViewBindings.findChildViewById(rootView, id);
      if (flNestRoot == null) {
        break missingId;
      }

      // The cast comes after the flNestRoot lookup. A layout missing flNestRoot therefore reports
      // that id even if its root is not a FrameLayout. Otherwise a wrong root type fails here with
      // ClassCastException, before the remaining lookups.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlDiary;
      RelativeLayout rlDiary = ViewBindings.findChildViewById(rootView, id);
      if (rlDiary == null) {
        break missingId;
      }

      id = R.id.rvEventsPre;
      CleverRecyclerView rvEventsPre = ViewBindings.findChildViewById(rootView, id);
      if (rvEventsPre == null) {
        break missingId;
      }

      id = R.id.tvDatePre;
      TypeTextView tvDatePre = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePre == null) {
        break missingId;
      }

      id = R.id.tvDayPre;
      TypeTextView tvDayPre = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPre == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      SpecialTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TypeTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvTraining;
      TypeTextView tvTraining = ViewBindings.findChildViewById(rootView, id);
      if (tvTraining == null) {
        break missingId;
      }

      id = R.id.tvZnLength;
      SpecialTextView tvZnLength = ViewBindings.findChildViewById(rootView, id);
      if (tvZnLength == null) {
        break missingId;
      }

      id = R.id.tvZnrj;
      TypeTextView tvZnrj = ViewBindings.findChildViewById(rootView, id);
      if (tvZnrj == null) {
        break missingId;
      }

      // vDivide and vDivide2 are declared as plain View, so a view of any class with these ids
      // satisfies them. The typed fields instead fail with ClassCastException when the found view
      // has another class.
      id = R.id.vDivide;
      View vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      id = R.id.vDivide2;
      View vDivide2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivide2 == null) {
        break missingId;
      }

      id = R.id.vLine;
      LineView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. Argument order must match the constructor
      // exactly, since a swap between same-typed views is not caught.
      return new DiaryPreviewLayoutBinding((FrameLayout) rootView, flNestRoot, flRoot, rlContent,
          rlDiary, rvEventsPre, tvDatePre, tvDayPre, tvDuration, tvToday, tvTraining, tvZnLength,
          tvZnrj, vDivide, vDivide2, vLine);
    }
    // Reached only through a break, so id names the first missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

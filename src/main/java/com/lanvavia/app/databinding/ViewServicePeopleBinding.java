/*
 * Inflates or wraps the view_service_people layout and exposes its eleven child views as typed
 * final fields, with a FrameLayout as the root. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order and either builds the holder through the private constructor
 * or throws, naming the first id it could not find. The fields are set once and never reassigned,
 * so a holder always reflects the view tree it was bound to.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.library.record.RecordTextView;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.PointTextView;
import com.lanvavia.app.ui.view.divideview.DivideLayout;
import com.lanvavia.app.ui.view.recyclerimitate.RecyclerImitateLayout;
import com.telnotec.specialtext.SpecialTextView;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class ViewServicePeopleBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DivideLayout diElement;

  @NonNull
  public final DivideLayout diPhase;

  @NonNull
  public final CleverRecyclerView rvMethod;

  @NonNull
  public final RecyclerImitateLayout rvObject;

  @NonNull
  public final TypeTextView tvEndMonth;

  @NonNull
  public final TypeTextView tvLiTa;

  @NonNull
  public final PointTextView tvPhase;

  @NonNull
  public final SpecialTextView tvStartMonth;

  @NonNull
  public final TypeTextView tvYear;

  @NonNull
  public final View vDivide;

  @NonNull
  public final RecordTextView vRecordText;

  /**
   * Private so that bind is the only way to create a holder; by the time it runs, every argument
   * has already passed its null check there.
   */
  private ViewServicePeopleBinding(@NonNull FrameLayout rootView, @NonNull DivideLayout diElement,
      @NonNull DivideLayout diPhase, @NonNull CleverRecyclerView rvMethod,
      @NonNull RecyclerImitateLayout rvObject, @NonNull TypeTextView tvEndMonth,
      @NonNull TypeTextView tvLiTa, @NonNull PointTextView tvPhase,
      @NonNull SpecialTextView tvStartMonth, @NonNull TypeTextView tvYear, @NonNull View vDivide,
      @NonNull RecordTextView vRecordText) {
    this.rootView = rootView;
    this.diElement = diElement;
    this.diPhase = diPhase;
    this.rvMethod = rvMethod;
    this.rvObject = rvObject;
    this.tvEndMonth = tvEndMonth;
    this.tvLiTa = tvLiTa;
    this.tvPhase = tvPhase;
    this.tvStartMonth = tvStartMonth;
    this.tvYear = tvYear;
    this.vDivide = vDivide;
    this.vRecordText = vRecordText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServicePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so there is no parent to build the root's layout
    // params and the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServicePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left to the explicit addView below, whatever attachToParent says.
    View root = inflater.inflate(R.layout.view_service_people, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewServicePeopleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The block's last statement is a return, so the code after the block runs only when a break
    // leaves it early.
    missingId: {
      // Lookups run in field order and stop at the first miss; if both tvPhase and vRecordText
      // were absent, id would still hold R.id.tvPhase at the break and only tvPhase would be
      // reported.
      id = R.id.diElement;
      DivideLayout diElement = ViewBindings.findChildViewById(rootView, id);
      if (diElement == null) {
        break missingId;
      }

      id = R.id.diPhase;
      DivideLayout diPhase = ViewBindings.findChildViewById(rootView, id);
      if (diPhase == null) {
        break missingId;
      }

      id = R.id.rvMethod;
      CleverRecyclerView rvMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvMethod == null) {
        break missingId;
      }

      id = R.id.rvObject;
      RecyclerImitateLayout rvObject = ViewBindings.findChildViewById(rootView, id);
      if (rvObject == null) {
        break missingId;
      }

      id = R.id.tvEndMonth;
      TypeTextView tvEndMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvEndMonth == null) {
        break missingId;
      }

      id = R.id.tvLiTa;
      TypeTextView tvLiTa = ViewBindings.findChildViewById(rootView, id);
      if (tvLiTa == null) {
        break missingId;
      }

      id = R.id.tvPhase;
      PointTextView tvPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvPhase == null) {
        break missingId;
      }

      id = R.id.tvStartMonth;
      SpecialTextView tvStartMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvStartMonth == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TypeTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.vDivide;
      // vDivide is taken as a plain View, so a view of any type with this id satisfies the check.
      View vDivide = ViewBindings.findChildViewById(rootView, id);
      if (vDivide == null) {
        break missingId;
      }

      id = R.id.vRecordText;
      RecordTextView vRecordText = ViewBindings.findChildViewById(rootView, id);
      if (vRecordText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException even though every child was found.
      return new ViewServicePeopleBinding((FrameLayout) rootView, diElement, diPhase, rvMethod,
          rvObject, tvEndMonth, tvLiTa, tvPhase, tvStartMonth, tvYear, vDivide, vRecordText);
    }
    // getResourceName turns the numeric id saved before the failing lookup into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

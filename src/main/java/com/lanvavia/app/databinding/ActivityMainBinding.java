/*
 * Gives typed, non-null access to the eighteen views of the activity_main layout, rooted at a
 * RelativeLayout. Callers get an instance either from inflate, which builds the layout and passes
 * it to bind, or by calling bind directly on an existing hierarchy. bind resolves each id in a
 * fixed order, stops at the first one it cannot find and throws, and only when all eighteen are
 * present does it call the private constructor, so no returned binding has a null field.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.MoveRelativeLayout;
import com.lanvavia.app.ui.view.NavigationView;
import com.lanvavia.app.ui.view.NoticeView;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.WDateLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every view field below is public and final, assigned once from the views bind found, so a
   * field keeps pointing at the same view for the life of this binding.
   */
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivHelper;

  @NonNull
  public final ImageView ivHelperPoint;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final ImageView ivPath;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llDate2;

  @NonNull
  public final NavigationView navigationView;

  /**
   * Its declared type is NoticeView, whatever its name prefix suggests, and that type decides
   * which methods callers can use without a cast.
   */
  @NonNull
  public final NoticeView rlHint;

  /**
   * Declared as MoveRelativeLayout; go by this type, not the name prefix.
   */
  @NonNull
  public final MoveRelativeLayout svMain;

  @NonNull
  public final TypeTextView tvDay;

  @NonNull
  public final TypeTextView tvWeek;

  @NonNull
  public final TypeTextView tvYear;

  /**
   * Plain View, so any subclass behaviour needs a cast at the call site.
   */
  @NonNull
  public final View vRed;

  @NonNull
  public final ImageView vShadowBottom;

  @NonNull
  public final ImageView vShadowTop;

  @NonNull
  public final WDateLayout viewDate;

  /**
   * Private, so instances come only from bind, after all eighteen lookups have succeeded.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivHelper,
      @NonNull ImageView ivHelperPoint, @NonNull ImageView ivModel, @NonNull ImageView ivPath,
      @NonNull ImageView ivUser, @NonNull LinearLayout llDate2,
      @NonNull NavigationView navigationView, @NonNull NoticeView rlHint,
      @NonNull MoveRelativeLayout svMain, @NonNull TypeTextView tvDay,
      @NonNull TypeTextView tvWeek, @NonNull TypeTextView tvYear, @NonNull View vRed,
      @NonNull ImageView vShadowBottom, @NonNull ImageView vShadowTop,
      @NonNull WDateLayout viewDate) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCalendar = ivCalendar;
    this.ivHelper = ivHelper;
    this.ivHelperPoint = ivHelperPoint;
    this.ivModel = ivModel;
    this.ivPath = ivPath;
    this.ivUser = ivUser;
    this.llDate2 = llDate2;
    this.navigationView = navigationView;
    this.rlHint = rlHint;
    this.svMain = svMain;
    this.tvDay = tvDay;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
    this.vRed = vRed;
    this.vShadowBottom = vShadowBottom;
    this.vShadowTop = vShadowTop;
    this.viewDate = viewDate;
  }

  /**
   * Covariant return: callers get the RelativeLayout type directly instead of a View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root and not parent, which is
    // what bind must receive; parent is still passed so the root's layout params can be generated
    // from it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done by hand after inflating, which requires a non-null parent; with a null
    // parent addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view, or ClassCastException when every
   * view is present but rootView is not a RelativeLayout.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it holding the id that failed.
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.ivHelper;
      ImageView ivHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivHelper == null) {
        break missingId;
      }

      id = R.id.ivHelperPoint;
      ImageView ivHelperPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivHelperPoint == null) {
        break missingId;
      }

      id = R.id.ivModel;
      ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.ivPath;
      ImageView ivPath = ViewBindings.findChildViewById(rootView, id);
      if (ivPath == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      // For example, if llDate2 and viewDate are both missing, the block is left at this eighth
      // check and only llDate2 appears in the message.
      id = R.id.llDate2;
      LinearLayout llDate2 = ViewBindings.findChildViewById(rootView, id);
      if (llDate2 == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.rlHint;
      NoticeView rlHint = ViewBindings.findChildViewById(rootView, id);
      if (rlHint == null) {
        break missingId;
      }

      id = R.id.svMain;
      MoveRelativeLayout svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TypeTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TypeTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TypeTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.vRed;
      View vRed = ViewBindings.findChildViewById(rootView, id);
      if (vRed == null) {
        break missingId;
      }

      id = R.id.vShadowBottom;
      ImageView vShadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (vShadowBottom == null) {
        break missingId;
      }

      id = R.id.vShadowTop;
      ImageView vShadowTop = ViewBindings.findChildViewById(rootView, id);
      if (vShadowTop == null) {
        break missingId;
      }

      id = R.id.viewDate;
      WDateLayout viewDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDate == null) {
        break missingId;
      }

      // Runs only once all eighteen views are found; the cast is the final check, so a wrong root
      // type surfaces here rather than as a missing view.
      return new ActivityMainBinding((RelativeLayout) rootView, ivBg, ivCalendar, ivHelper,
          ivHelperPoint, ivModel, ivPath, ivUser, llDate2, navigationView, rlHint, svMain,
          tvDay, tvWeek, tvYear, vRed, vShadowBottom, vShadowTop, viewDate);
    }
    // getResourceName maps the integer id to its package:type/entry name, so the error names the
    // view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes out of both inflate methods without either one
    // declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

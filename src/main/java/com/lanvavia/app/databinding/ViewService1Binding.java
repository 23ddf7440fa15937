/*
 * Binds the view_service_1 layout to typed view references. The inflate overloads inflate the
 * layout and pass its root to bind, which looks up thirty descendants by ID in a fixed order. bind
 * throws a NullPointerException naming the first absent ID; otherwise it builds an immutable
 * holder. The layout's root must be a RotateViewBackground. That root is exposed twice, as the
 * private root behind getRoot and as the public rotateView field, and both are set from the same
 * cast. Instances come only from bind or inflate, so every public field is non-null once
 * construction succeeds.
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

import com.github.mikephil.charting.charts.BarChart;
import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.LineView;
import com.lanvavia.app.ui.view.commview.RotateViewBackground;
import com.lanvavia.app.ui.view.commview.ShapeTextView;
import com.lanvavia.app.ui.view.person.wcyx.ServiceLitaView;
import com.telnotec.specialtext.SpecialTextView;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

/**
 * Implementing ViewBinding lets code that holds only the interface still reach the root view
 * through getRoot.
 */
public final class ViewService1Binding implements ViewBinding {
  /**
   * Same object as rotateView; kept private and returned by getRoot with the narrowed
   * RotateViewBackground type.
   */
  @NonNull
  private final RotateViewBackground rootView;

  /**
   * MPAndroidChart BarChart; bind fails before construction if its ID is absent, so callers can
   * configure it without a null check.
   */
  @NonNull
  public final BarChart bcData;

  @NonNull
  public final ImageView ivServiceClose;

  @NonNull
  public final ImageView ivServiceClose2;

  @NonNull
  public final LinearLayout llRecordReverse;

  @NonNull
  public final RelativeLayout rlPositive;

  @NonNull
  public final RelativeLayout rlReverse;

  /**
   * Not a descendant: bind assigns it from the root itself. It is therefore the very instance
   * getRoot returns, and any change made through one is seen through the other.
   */
  @NonNull
  public final RotateViewBackground rotateView;

  /**
   * rvMonthPage and rvServiceList share the CleverRecyclerView type and are told apart only by
   * their IDs. Swapping those IDs in the layout would swap the fields without any error.
   */
  @NonNull
  public final CleverRecyclerView rvMonthPage;

  @NonNull
  public final CleverRecyclerView rvServiceList;

  @NonNull
  public final ServiceLitaView sLitaView;

  @NonNull
  public final TypeTextView tvChartHint;

  @NonNull
  public final TypeTextView tvCountTitle;

  @NonNull
  public final TypeTextView tvCourse2;

  @NonNull
  public final ShapeTextView tvCurrWeek;

  @NonNull
  public final TypeTextView tvLiTa;

  @NonNull
  public final TypeTextView tvLtCount;

  /**
   * tvLtCountHint and tvServerAllCount are the two SpecialTextView fields, and tvCurrWeek is a
   * ShapeTextView; the other tv fields are TypeTextView. Each layout element's class must match
   * its field type, or bind throws ClassCastException.
   */
  @NonNull
  public final SpecialTextView tvLtCountHint;

  @NonNull
  public final TypeTextView tvMonth;

  @NonNull
  public final TypeTextView tvMoreService;

  @NonNull
  public final SpecialTextView tvServerAllCount;

  @NonNull
  public final TypeTextView tvServiceCount;

  @NonNull
  public final TypeTextView tvServicePeople;

  @NonNull
  public final TypeTextView tvServiceRecord;

  @NonNull
  public final TypeTextView tvType;

  @NonNull
  public final TypeTextView tvWeek;

  /**
   * vLine through vLine4 and vLineData are LineView, while vLineCourse is a plain View, so only
   * vLineCourse accepts any view class in the layout.
   */
  @NonNull
  public final LineView vLine;

  @NonNull
  public final LineView vLine2;

  @NonNull
  public final LineView vLine3;

  @NonNull
  public final LineView vLine4;

  @NonNull
  public final View vLineCourse;

  @NonNull
  public final LineView vLineData;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewService1Binding(@NonNull RotateViewBackground rootView, @NonNull BarChart bcData,
      @NonNull ImageView ivServiceClose, @NonNull ImageView ivServiceClose2,
      @NonNull LinearLayout llRecordReverse, @NonNull RelativeLayout rlPositive,
      @NonNull RelativeLayout rlReverse, @NonNull RotateViewBackground rotateView,
      @NonNull CleverRecyclerView rvMonthPage, @NonNull CleverRecyclerView rvServiceList,
      @NonNull ServiceLitaView sLitaView, @NonNull TypeTextView tvChartHint,
      @NonNull TypeTextView tvCountTitle, @NonNull TypeTextView tvCourse2,
      @NonNull ShapeTextView tvCurrWeek, @NonNull TypeTextView tvLiTa,
      @NonNull TypeTextView tvLtCount, @NonNull SpecialTextView tvLtCountHint,
      @NonNull TypeTextView tvMonth, @NonNull TypeTextView tvMoreService,
      @NonNull SpecialTextView tvServerAllCount, @NonNull TypeTextView tvServiceCount,
      @NonNull TypeTextView tvServicePeople, @NonNull TypeTextView tvServiceRecord,
      @NonNull TypeTextView tvType, @NonNull TypeTextView tvWeek, @NonNull LineView vLine,
      @NonNull LineView vLine2, @NonNull LineView vLine3, @NonNull LineView vLine4,
      @NonNull View vLineCourse, @NonNull LineView vLineData) {
    this.rootView = rootView;
    this.bcData = bcData;
    this.ivServiceClose = ivServiceClose;
    this.ivServiceClose2 = ivServiceClose2;
    this.llRecordReverse = llRecordReverse;
    this.rlPositive = rlPositive;
    this.rlReverse = rlReverse;
    this.rotateView = rotateView;
    this.rvMonthPage = rvMonthPage;
    this.rvServiceList = rvServiceList;
    this.sLitaView = sLitaView;
    this.tvChartHint = tvChartHint;
    this.tvCountTitle = tvCountTitle;
    this.tvCourse2 = tvCourse2;
    this.tvCurrWeek = tvCurrWeek;
    this.tvLiTa = tvLiTa;
    this.tvLtCount = tvLtCount;
    this.tvLtCountHint = tvLtCountHint;
    this.tvMonth = tvMonth;
    this.tvMoreService = tvMoreService;
    this.tvServerAllCount = tvServerAllCount;
    this.tvServiceCount = tvServiceCount;
    this.tvServicePeople = tvServicePeople;
    this.tvServiceRecord = tvServiceRecord;
    this.tvType = tvType;
    this.tvWeek = tvWeek;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLineCourse = vLineCourse;
    this.vLineData = vLineData;
  }

  @Override
  @NonNull
  public RotateViewBackground getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewService1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes get no LayoutParams from a
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewService1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent. The
    // parent, if any, only supplies LayoutParams, and attaching happens separately below.
    View root = inflater.inflate(R.layout.view_service_1, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewService1Binding bind(@NonNull View rootView) {
    // Records the ID being looked up, so a break leaves it pointing at the view that was missing.
    int id;
    // Labelled block: any failed lookup breaks to the throw after it, so the constructor runs only
    // when all thirty lookups succeed.
    missingId: {
      id = R.id.bcData;
      // findChildViewById searches below rootView and returns null for an absent ID. The result is
      // cast to the declared type on assignment, so a view of another class throws
      // ClassCastException here instead of reaching the missing-ID error.
      BarChart bcData = ViewBindings.findChildViewById(rootView, id);
      if (bcData == null) {
        break missingId;
      }

      id = R.id.ivServiceClose;
      ImageView ivServiceClose = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceClose == null) {
        break missingId;
      }

      id = R.id.ivServiceClose2;
      ImageView ivServiceClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceClose2 == null) {
        break missingId;
      }

      id = R.id.llRecordReverse;
      LinearLayout llRecordReverse = ViewBindings.findChildViewById(rootView, id);
      if (llRecordReverse == null) {
        break missingId;
      }

      id = R.id.rlPositive;
      RelativeLayout rlPositive = ViewBindings.findChildViewById(rootView, id);
      if (rlPositive == null) {
        break missingId;
      }

      id = R.id.rlReverse;
      RelativeLayout rlReverse = ViewBindings.findChildViewById(rootView, id);
      if (rlReverse == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById skips the view it starts
      // from. Searching for the root's own ID would return null and end in the missing-ID error.
      // No null check is needed since rootView is non-null, but the cast throws ClassCastException
      // if the root has another class.
      RotateViewBackground rotateView = (RotateViewBackground) rootView;

      id = R.id.rvMonthPage;
      CleverRecyclerView rvMonthPage = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthPage == null) {
        break missingId;
      }

      id = R.id.rvServiceList;
      CleverRecyclerView rvServiceList = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceList == null) {
        break missingId;
      }

      id = R.id.sLitaView;
      ServiceLitaView sLitaView = ViewBindings.findChildViewById(rootView, id);
      if (sLitaView == null) {
        break missingId;
      }

      id = R.id.tvChartHint;
      TypeTextView tvChartHint = ViewBindings.findChildViewById(rootView, id);
      if (tvChartHint == null) {
        break missingId;
      }

      id = R.id.tvCountTitle;
      TypeTextView tvCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTitle == null) {
        break missingId;
      }

      id = R.id.tvCourse2;
      TypeTextView tvCourse2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse2 == null) {
        break missingId;
      }

      id = R.id.tvCurrWeek;
      ShapeTextView tvCurrWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrWeek == null) {
        break missingId;
      }

      id = R.id.tvLiTa;
      TypeTextView tvLiTa = ViewBindings.findChildViewById(rootView, id);
      if (tvLiTa == null) {
        break missingId;
      }

      id = R.id.tvLtCount;
      TypeTextView tvLtCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLtCount == null) {
        break missingId;
      }

      id = R.id.tvLtCountHint;
      SpecialTextView tvLtCountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLtCountHint == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TypeTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvMoreService;
      TypeTextView tvMoreService = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreService == null) {
        break missingId;
      }

      id = R.id.tvServerAllCount;
      SpecialTextView tvServerAllCount = ViewBindings.findChildViewById(rootView, id);
      if (tvServerAllCount == null) {
        break missingId;
      }

      id = R.id.tvServiceCount;
      TypeTextView tvServiceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCount == null) {
        break missingId;
      }

      id = R.id.tvServicePeople;
      TypeTextView tvServicePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePeople == null) {
        break missingId;
      }

      id = R.id.tvServiceRecord;
      TypeTextView tvServiceRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceRecord == null) {
        break missingId;
      }

      id = R.id.tvType;
      TypeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TypeTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.vLine;
      LineView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine2;
      LineView vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vLine3;
      LineView vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.vLine4;
      LineView vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.vLineCourse;
      View vLineCourse = ViewBindings.findChildViewById(rootView, id);
      if (vLineCourse == null) {
        break missingId;
      }

      id = R.id.vLineData;
      LineView vLineData = ViewBindings.findChildViewById(rootView, id);
      if (vLineData == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as rotateView, so both fields
      // refer to one object.
      return new ViewService1Binding((RotateViewBackground) rootView, bcData, ivServiceClose,
          ivServiceClose2, llRecordReverse, rlPositive, rlReverse, rotateView, rvMonthPage,
          rvServiceList, sLitaView, tvChartHint, tvCountTitle, tvCourse2, tvCurrWeek, tvLiTa,
          tvLtCount, tvLtCountHint, tvMonth, tvMoreService, tvServerAllCount, tvServiceCount,
          tvServicePeople, tvServiceRecord, tvType, tvWeek, vLine, vLine2, vLine3, vLine4,
          vLineCourse, vLineData);
    }
    // getResourceName gives the package:type/entry form, so a missing tvWeek yields
    // com.lanvavia.app:id/tvWeek. Only the first missing view in lookup order is reported, even if
    // later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_daily_layout layout, whose root is a LinearLayout, to five typed child fields.
 * The inflate overloads build the tree and call bind, which checks tvDuChu, tvGongChu, vDCFalse,
 * vDCTrue and vGCTrue in that order and throws at the first one absent; only then does the private
 * constructor store them.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class ViewDailyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypeTextView tvDuChu;

  @NonNull
  public final TypeTextView tvGongChu;

  /**
   * vDCFalse, vDCTrue and vGCTrue are bound as plain View, so their concrete class in the layout
   * is not checked.
   */
  @NonNull
  public final View vDCFalse;

  @NonNull
  public final View vDCTrue;

  @NonNull
  public final View vGCTrue;

  private ViewDailyLayoutBinding(@NonNull LinearLayout rootView, @NonNull TypeTextView tvDuChu,
      @NonNull TypeTextView tvGongChu, @NonNull View vDCFalse, @NonNull View vDCTrue,
      @NonNull View vGCTrue) {
    this.rootView = rootView;
    this.tvDuChu = tvDuChu;
    this.tvGongChu = tvGongChu;
    this.vDCFalse = vDCFalse;
    this.vDCTrue = vDCTrue;
    this.vGCTrue = vGCTrue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDailyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; adding to it is left to the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_daily_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDailyLayoutBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id kept for the error message.
    int id;
    // Any break skips the constructor call and reaches the throw with id holding the first child
    // that was missing, for example R.id.vDCTrue if only that one is absent.
    missingId: {
      id = R.id.tvDuChu;
      TypeTextView tvDuChu = ViewBindings.findChildViewById(rootView, id);
      if (tvDuChu == null) {
        break missingId;
      }

      id = R.id.tvGongChu;
      TypeTextView tvGongChu = ViewBindings.findChildViewById(rootView, id);
      if (tvGongChu == null) {
        break missingId;
      }

      id = R.id.vDCFalse;
      View vDCFalse = ViewBindings.findChildViewById(rootView, id);
      if (vDCFalse == null) {
        break missingId;
      }

      id = R.id.vDCTrue;
      View vDCTrue = ViewBindings.findChildViewById(rootView, id);
      if (vDCTrue == null) {
        break missingId;
      }

      id = R.id.vGCTrue;
      View vGCTrue = ViewBindings.findChildViewById(rootView, id);
      if (vGCTrue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all five lookups, so a root of another class
      // fails with ClassCastException only once every child has been found.
      return new ViewDailyLayoutBinding((LinearLayout) rootView, tvDuChu, tvGongChu, vDCFalse,
          vDCTrue, vGCTrue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the diary save layout. inflate builds R.layout.alert_diary_save_details, and bind collects
 * the two buttons, the image, the button row and the scroll view by id. The root plays two roles,
 * returned by getRoot() and stored as fpLayout, so both refer to one FramePracticeLayout. bind
 * either returns a fully populated binding or throws an exception naming the first view it could
 * not find.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.commview.ButtonView;
import com.lanvavia.app.ui.view.practice.FramePracticeLayout;

public final class AlertDiarySaveDetailsBinding implements ViewBinding {
  @NonNull
  private final FramePracticeLayout rootView;

  @NonNull
  public final ButtonView btCancel;

  @NonNull
  public final ButtonView btSave;

  /**
   * Same object as rootView, not a separate child. Giving this id to a nested view in the layout
   * would not change what this field holds.
   */
  @NonNull
  public final FramePracticeLayout fpLayout;

  @NonNull
  public final RoundedImageView ivDiary;

  @NonNull
  public final LinearLayout llBtLayout;

  @NonNull
  public final NestedScrollView scrollViewRoot;

  private AlertDiarySaveDetailsBinding(@NonNull FramePracticeLayout rootView,
      @NonNull ButtonView btCancel, @NonNull ButtonView btSave,
      @NonNull FramePracticeLayout fpLayout, @NonNull RoundedImageView ivDiary,
      @NonNull LinearLayout llBtLayout, @NonNull NestedScrollView scrollViewRoot) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSave = btSave;
    this.fpLayout = fpLayout;
    this.ivDiary = ivDiary;
    this.llBtLayout = llBtLayout;
    this.scrollViewRoot = scrollViewRoot;
  }

  @Override
  @NonNull
  public FramePracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDiarySaveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDiarySaveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached by the inflater. When
    // attachToParent is true the view is added here, so parent must then be non-null.
    View root = inflater.inflate(R.layout.alert_diary_save_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDiarySaveDetailsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that could not be found.
    int id;
    // Lookups run in field order, and a break leaves id pointing at the absent view.
    missingId: {
      id = R.id.btCancel;
      ButtonView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btSave;
      ButtonView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      // The root itself is cast here rather than searched for, since
      // ViewBindings.findChildViewById looks only at descendants. A root that is not a
      // FramePracticeLayout throws ClassCastException before ivDiary is checked.
      FramePracticeLayout fpLayout = (FramePracticeLayout) rootView;

      id = R.id.ivDiary;
      RoundedImageView ivDiary = ViewBindings.findChildViewById(rootView, id);
      if (ivDiary == null) {
        break missingId;
      }

      id = R.id.llBtLayout;
      LinearLayout llBtLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBtLayout == null) {
        break missingId;
      }

      id = R.id.scrollViewRoot;
      NestedScrollView scrollViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewRoot == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. btCancel and btSave share a type, so their
      // argument order must match the constructor's.
      return new AlertDiarySaveDetailsBinding((FramePracticeLayout) rootView, btCancel, btSave,
          fpLayout, ivDiary, llBtLayout, scrollViewRoot);
    }
    // For example, with btCancel and btSave present but no ivDiary, id is R.id.ivDiary and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the settings screen layout, whose LinearPracticeLayout root holds a CleverRecyclerView, a
 * title bar and a version label, to typed references. inflate() creates the tree from
 * R.layout.activity_setting and hands it to bind(). bind() can also be called on a tree built
 * elsewhere, as long as that tree contains every required ID. On success the private constructor
 * stores the views. On the first failed lookup, bind() throws a NullPointerException naming that
 * view.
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
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.BaseTitleBar;
import com.lanvavia.app.ui.view.practice.LinearPracticeLayout;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

/**
 * Every public field is final and set once from bind(), so the references stay valid for as long
 * as the inflated tree is in use.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final FrameLayout relVersionName;

  @NonNull
  public final CleverRecyclerView rvSetting;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TypeTextView tvVersionName;

  private ActivitySettingBinding(@NonNull LinearPracticeLayout rootView,
      @NonNull FrameLayout relVersionName, @NonNull CleverRecyclerView rvSetting,
      @NonNull BaseTitleBar titleBar, @NonNull TypeTextView tvVersionName) {
    this.rootView = rootView;
    this.relVersionName = relVersionName;
    this.rvSetting = rvSetting;
    this.titleBar = titleBar;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller decides where the root goes, for
   * example via getRoot().
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root. The parent, if given, only
    // supplies layout params, and an explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id naming that view. For
    // example, if rvSetting is absent, id stays at R.id.rvSetting and tvVersionName is never
    // searched.
    missingId: {
      id = R.id.relVersionName;
      FrameLayout relVersionName = ViewBindings.findChildViewById(rootView, id);
      if (relVersionName == null) {
        break missingId;
      }

      id = R.id.rvSetting;
      CleverRecyclerView rvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvSetting == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TypeTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The cast throws ClassCastException
      // if the root is not a LinearPracticeLayout.
      return new ActivitySettingBinding((LinearPracticeLayout) rootView, relVersionName, rvSetting,
          titleBar, tvVersionName);
    }
    // getResourceName expands the integer ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

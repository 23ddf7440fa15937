/*
 * Wraps an inflated view_with_heart_list tree in typed final fields: inflate builds it from the
 * layout resource and passes the root to bind, which looks up the three child ids in order before
 * calling the private constructor. The root must be a LinearLayout and is what getRoot returns.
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
import com.lanvavia.app.ui.view.wcyx.watercolumn.WaterColumnView;

/**
 * Holds the views of view_with_heart_list. All fields are required, so a layout without any of
 * these ids makes bind throw.
 */
public final class ViewWithHeartListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final TypeTextView tvTitle;

  @NonNull
  public final WaterColumnView waterColumn;

  private ViewWithHeartListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llList,
      @NonNull TypeTextView tvTitle, @NonNull WaterColumnView waterColumn) {
    this.rootView = rootView;
    this.llList = llList;
    this.tvTitle = tvTitle;
    this.waterColumn = waterColumn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWithHeartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWithHeartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added below by hand, so the result is the list's own
    // root even when a parent is given.
    View root = inflater.inflate(R.layout.view_with_heart_list, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWithHeartListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when a view is missing the break leaves id holding that
    // view's id for the error message.
    missingId: {
      id = R.id.llList;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.waterColumn;
      WaterColumnView waterColumn = ViewBindings.findChildViewById(rootView, id);
      if (waterColumn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ViewWithHeartListBinding((LinearLayout) rootView, llList, tvTitle, waterColumn);
    }
    // The message names the resource rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds detection_listview, a PageScrollView root holding one LinearLayout, to a typed holder.
 * inflate builds the tree and bind checks for the single required child.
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
import com.lanvavia.app.ui.view.xljc.pageview.PageScrollView;

public final class DetectionListviewBinding implements ViewBinding {
  @NonNull
  private final PageScrollView rootView;

  @NonNull
  public final PageScrollView hScrollView;

  @NonNull
  public final LinearLayout llRoot;

  private DetectionListviewBinding(@NonNull PageScrollView rootView,
      @NonNull PageScrollView hScrollView, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.hScrollView = hScrollView;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public PageScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectionListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectionListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching waits for the flag, and a true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.detection_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectionListviewBinding bind(@NonNull View rootView) {
    // hScrollView is the root cast to PageScrollView, so it and getRoot() return the same object.
    // A root of another class throws ClassCastException before llRoot is searched.
    PageScrollView hScrollView = (PageScrollView) rootView;

    int id = R.id.llRoot;
    LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
    // llRoot is the only child looked up, so this is the one path to the NullPointerException,
    // whose message carries llRoot's resource name.
    if (llRoot == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DetectionListviewBinding((PageScrollView) rootView, hScrollView, llRoot);
  }
}

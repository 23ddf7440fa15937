/*
 * Binds the view_permissions layout, a FrameLayout root with two required TypeTextView children,
 * tvPerInfo and tvPerTitle. inflate creates the tree and hands it to bind, which looks both up by
 * id and throws naming the first one absent, so a returned binding always holds both.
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

public final class ViewPermissionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TypeTextView tvPerInfo;

  @NonNull
  public final TypeTextView tvPerTitle;

  /**
   * Private; bind is its only caller and passes it views already checked for null.
   */
  private ViewPermissionsBinding(@NonNull FrameLayout rootView, @NonNull TypeTextView tvPerInfo,
      @NonNull TypeTextView tvPerTitle) {
    this.rootView = rootView;
    this.tvPerInfo = tvPerInfo;
    this.tvPerTitle = tvPerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching waits for the addView below, so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.view_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvPerInfo;
      TypeTextView tvPerInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPerInfo == null) {
        break missingId;
      }

      id = R.id.tvPerTitle;
      TypeTextView tvPerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPerTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a FrameLayout; any other type throws
      // ClassCastException here.
      return new ViewPermissionsBinding((FrameLayout) rootView, tvPerInfo, tvPerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

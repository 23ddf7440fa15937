/*
 * Binds the rv_headicon layout, whose FrameLayout root is also exposed as flHeadIcon and holds one
 * image view. inflate creates the layout, attaches it only on request, and passes the root to
 * bind. bind takes the container directly from the root and finds the image by id. If the image is
 * missing, bind throws a NullPointerException naming it.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;

public final class RvHeadiconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flHeadIcon;

  @NonNull
  public final ImageView ivHeadIcon;

  private RvHeadiconBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flHeadIcon,
      @NonNull ImageView ivHeadIcon) {
    this.rootView = rootView;
    this.flHeadIcon = flHeadIcon;
    this.ivHeadIcon = ivHeadIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvHeadiconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHeadiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the root is added manually and a
    // null parent would fail.
    View root = inflater.inflate(R.layout.rv_headicon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHeadiconBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      // flHeadIcon is the root itself, so it needs no lookup and can never be the missing view. It
      // and rootView are the same object.
      FrameLayout flHeadIcon = (FrameLayout) rootView;

      id = R.id.ivHeadIcon;
      // The only lookup, so a failure always reports the ivHeadIcon id.
      ImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      return new RvHeadiconBinding((FrameLayout) rootView, flHeadIcon, ivHeadIcon);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

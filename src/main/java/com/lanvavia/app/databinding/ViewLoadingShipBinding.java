/*
 * Binds the view_loading_ship tree to typed fields for a loading image and a load text, with the
 * LinearLayout root also exposed as llContent; inflate builds the tree and bind resolves the
 * children or throws naming the first absent one.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class ViewLoadingShipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  /**
   * Same object as rootView, taken by cast in bind.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TypeTextView tvLoadText;

  private ViewLoadingShipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoading,
      @NonNull LinearLayout llContent, @NonNull TypeTextView tvLoadText) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.llContent = llContent;
    this.tvLoadText = tvLoadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingShipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingShipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; addView below attaches the view and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_loading_ship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingShipBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only
      // descendants; the cast leaves id unchanged, and the next step resets it before the
      // tvLoadText lookup.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tvLoadText;
      TypeTextView tvLoadText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadText == null) {
        break missingId;
      }

      return new ViewLoadingShipBinding((LinearLayout) rootView, ivLoading, llContent, tvLoadText);
    }
    // Names the failed ID, e.g. a name ending in :id/tvLoadText when the image was found but the
    // text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the rv_study_method layout, a FrameLayout root with a TypeTextView and a plain View child,
 * to typed final fields. Both inflate methods end in bind, which finds tvName and then vBgLayer
 * and constructs the binding only when both exist.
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

public final class RvStudyMethodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TypeTextView tvName;

  @NonNull
  public final View vBgLayer;

  private RvStudyMethodBinding(@NonNull FrameLayout rootView, @NonNull TypeTextView tvName,
      @NonNull View vBgLayer) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vBgLayer = vBgLayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvStudyMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvStudyMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the parent only supplies layout parameters.
    // addView below attaches on request and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.rv_study_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvStudyMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tvName is missing, vBgLayer is not searched and the exception names tvName. If only
    // vBgLayer is missing, the exception names vBgLayer instead.
    missingId: {
      id = R.id.tvName;
      TypeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vBgLayer;
      View vBgLayer = ViewBindings.findChildViewById(rootView, id);
      if (vBgLayer == null) {
        break missingId;
      }

      // The root has to be a FrameLayout for this cast to succeed.
      return new RvStudyMethodBinding((FrameLayout) rootView, tvName, vBgLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

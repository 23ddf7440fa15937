/*
 * Binds the rv_study_select layout, a LinearLayout root with a TypeTextView and two plain View
 * children, to typed final fields. Both inflate methods end in bind, which finds tvName,
 * vLayerFalse and vLayerTrue in that order. It constructs the binding only when all three exist.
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

public final class RvStudySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypeTextView tvName;

  @NonNull
  public final View vLayerFalse;

  @NonNull
  public final View vLayerTrue;

  private RvStudySelectBinding(@NonNull LinearLayout rootView, @NonNull TypeTextView tvName,
      @NonNull View vLayerFalse, @NonNull View vLayerTrue) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.vLayerFalse = vLayerFalse;
    this.vLayerTrue = vLayerTrue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvStudySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvStudySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, a passed parent shapes the layout parameters only. addView below
    // attaches on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.rv_study_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvStudySelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Storing each id before its lookup means a break leaves id on the first missing child. If
    // tvName and vLayerFalse are found but vLayerTrue is not, the message names vLayerTrue.
    missingId: {
      id = R.id.tvName;
      TypeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vLayerFalse;
      View vLayerFalse = ViewBindings.findChildViewById(rootView, id);
      if (vLayerFalse == null) {
        break missingId;
      }

      id = R.id.vLayerTrue;
      View vLayerTrue = ViewBindings.findChildViewById(rootView, id);
      if (vLayerTrue == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a LinearLayout.
      return new RvStudySelectBinding((LinearLayout) rootView, tvName, vLayerFalse, vLayerTrue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

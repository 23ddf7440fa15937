/*
 * Binds the rv_study_object layout, a LinearLayout root with an EditText, a TypeTextView and a
 * plain View child, to typed final fields. Both inflate methods end in bind, which resolves
 * etObject, tvName and vBgLayer in that order. It builds the binding only after all three are
 * found.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class RvStudyObjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etObject;

  @NonNull
  public final TypeTextView tvName;

  @NonNull
  public final View vBgLayer;

  private RvStudyObjectBinding(@NonNull LinearLayout rootView, @NonNull EditText etObject,
      @NonNull TypeTextView tvName, @NonNull View vBgLayer) {
    this.rootView = rootView;
    this.etObject = etObject;
    this.tvName = tvName;
    this.vBgLayer = vBgLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvStudyObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvStudyObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the optional parent only lends layout parameters.
    // If attachToParent is true and the parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.rv_study_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvStudyObjectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable tracks the lookup in progress, so a break reports the first missing child.
    // With etObject present but tvName absent, vBgLayer is skipped and the message names tvName.
    missingId: {
      id = R.id.etObject;
      EditText etObject = ViewBindings.findChildViewById(rootView, id);
      if (etObject == null) {
        break missingId;
      }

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

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new RvStudyObjectBinding((LinearLayout) rootView, etObject, tvName, vBgLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

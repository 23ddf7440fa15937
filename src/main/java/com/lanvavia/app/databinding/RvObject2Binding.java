/*
 * Binds the rv_object_2 layout, a LinearLayout root with one TypeTextView child, to typed fields.
 * Both inflate methods lead into bind, which looks the child up and builds the binding only when
 * it is present.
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

public final class RvObject2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypeTextView tvObject;

  private RvObject2Binding(@NonNull LinearLayout rootView, @NonNull TypeTextView tvObject) {
    this.rootView = rootView;
    this.tvObject = tvObject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvObject2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvObject2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets a given parent supply layout parameters. If
    // attachToParent is true and the parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.rv_object_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvObject2Binding bind(@NonNull View rootView) {
    int id;
    // When tvObject is not found, the break skips the constructor and id still holds
    // R.id.tvObject, whose resource name goes into the exception message.
    missingId: {
      id = R.id.tvObject;
      TypeTextView tvObject = ViewBindings.findChildViewById(rootView, id);
      if (tvObject == null) {
        break missingId;
      }

      return new RvObject2Binding((LinearLayout) rootView, tvObject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

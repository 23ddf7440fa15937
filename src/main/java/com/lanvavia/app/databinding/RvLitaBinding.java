/*
 * Binds the rv_lita layout, a LinearLayout root holding two TypeTextView children and two plain
 * View children, to typed final fields. Both inflate methods end in bind, which finds every child
 * by id before it builds the object, so a returned binding never holds a null child.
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

public final class RvLitaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypeTextView tvName;

  @NonNull
  public final TypeTextView tvTips;

  @NonNull
  public final View vSelected;

  @NonNull
  public final View vSelectedBg;

  private RvLitaBinding(@NonNull LinearLayout rootView, @NonNull TypeTextView tvName,
      @NonNull TypeTextView tvTips, @NonNull View vSelected, @NonNull View vSelectedBg) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvTips = tvTips;
    this.vSelected = vSelected;
    this.vSelectedBg = vSelectedBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvLitaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvLitaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is passed as false, so the parent only lends layout parameters. The next step does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_lita, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvLitaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing child. With
    // tvName found but tvTips absent, the message ends in the resource name of tvTips.
    missingId: {
      id = R.id.tvName;
      TypeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TypeTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.vSelected;
      View vSelected = ViewBindings.findChildViewById(rootView, id);
      if (vSelected == null) {
        break missingId;
      }

      id = R.id.vSelectedBg;
      View vSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (vSelectedBg == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new RvLitaBinding((LinearLayout) rootView, tvName, tvTips, vSelected, vSelectedBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

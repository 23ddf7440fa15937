/*
 * Binds the rv_service layout, a LinearLayout root holding a LinearLayout and four TypeTextView
 * children, to typed final fields. Both inflate methods end in bind, which looks up llContent,
 * tvBz, tvContent, tvDate and tvYear in that order. It calls the private constructor only after
 * all five are found, so a returned binding holds no null view.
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

public final class RvServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TypeTextView tvBz;

  @NonNull
  public final TypeTextView tvContent;

  @NonNull
  public final TypeTextView tvDate;

  @NonNull
  public final TypeTextView tvYear;

  private RvServiceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
      @NonNull TypeTextView tvBz, @NonNull TypeTextView tvContent, @NonNull TypeTextView tvDate,
      @NonNull TypeTextView tvYear) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvBz = tvBz;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so a given parent only supplies layout parameters. If
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written before its lookup, so a break leaves id on the first missing child. For
    // example, if llContent and tvBz are found but tvContent is not, tvDate and tvYear are never
    // searched and the message names tvContent.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvBz;
      TypeTextView tvBz = ViewBindings.findChildViewById(rootView, id);
      if (tvBz == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TypeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TypeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TypeTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new RvServiceBinding((LinearLayout) rootView, llContent, tvBz, tvContent, tvDate,
          tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the rv_w_time layout, a LinearLayout root, to its SpecialTextView tvSpecial and its
 * TypeTextView tvText. The inflate overloads inflate the layout detached, add it to the parent on
 * request and pass the root to bind. bind finds tvSpecial and then tvText by id, and throws a
 * NullPointerException naming the first id it cannot find.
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
import com.telnotec.specialtext.SpecialTextView;

/**
 * A view Binding object class for the layout file rv_w_time.xml.
 */
public final class RvWTimeBinding implements ViewBinding {
  /**
   * Layout root exposed through getRoot; it is the view passed to bind, cast to LinearLayout after
   * both children are found.
   */
  @NonNull private final LinearLayout rootView;

  /**
   * The view for the {@code @+id/tvSpecial} ID value.
   */
  @NonNull public final SpecialTextView tvSpecial;

  /**
   * The view for the {@code @+id/tvText} ID value.
   */
  @NonNull public final TypeTextView tvText;

  private RvWTimeBinding(@NonNull LinearLayout rootView, @NonNull SpecialTextView tvSpecial,
      @NonNull TypeTextView tvText) {
    this.rootView = rootView;
    this.tvSpecial = tvSpecial;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvWTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvWTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.rv_w_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvWTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so if both children are absent only tvSpecial is reported. id
    // is updated before each lookup for the error message.
    missingId: {
      id = R.id.tvSpecial;
      SpecialTextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.tvText;
      TypeTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new RvWTimeBinding((LinearLayout) rootView, tvSpecial, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

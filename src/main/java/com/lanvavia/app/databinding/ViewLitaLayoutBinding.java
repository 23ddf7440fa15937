/*
 * Binds the view_lita_layout tree, a LinearLayout root holding a DivideLayout and a title text
 * view, to typed fields; inflate creates the tree and bind resolves both children or throws naming
 * the one absent.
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
import com.lanvavia.app.ui.view.divideview.DivideLayout;

public final class ViewLitaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DivideLayout liTaView;

  @NonNull
  public final TypeTextView tvTitle;

  private ViewLitaLayoutBinding(@NonNull LinearLayout rootView, @NonNull DivideLayout liTaView,
      @NonNull TypeTextView tvTitle) {
    this.rootView = rootView;
    this.liTaView = liTaView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLitaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLitaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; addView below attaches it when
    // asked, which throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.view_lita_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLitaLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // id is assigned before each lookup so the exception names the failed one; if both children
      // are absent, liTaView is reported because it is checked first.
      id = R.id.liTaView;
      DivideLayout liTaView = ViewBindings.findChildViewById(rootView, id);
      if (liTaView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a root of another type
      // surfaces as ClassCastException, not as a missing-view error.
      return new ViewLitaLayoutBinding((LinearLayout) rootView, liTaView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

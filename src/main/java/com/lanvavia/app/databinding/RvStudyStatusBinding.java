/*
 * Binds the rv_study_status layout, whose root is a LinearLayout, to typed fields for its two
 * TypeTextView children, tvName and tvStartTime. Either inflate overload inflates the layout
 * without attaching it, adds it to the parent only on request, and then hands the root to bind.
 * bind looks up each child by id in a fixed order and builds the instance only when both are
 * found; otherwise it throws a NullPointerException that names the first id it could not find.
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

/**
 * A view Binding object class for the layout file rv_study_status.xml.
 */
public final class RvStudyStatusBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
   * LinearLayout, so a root of another type fails with ClassCastException once both lookups
   * succeed.
   */
  @NonNull private final LinearLayout rootView;

  /**
   * The view for the {@code @+id/tvName} ID value.
   */
  @NonNull public final TypeTextView tvName;

  /**
   * The view for the {@code @+id/tvStartTime} ID value.
   */
  @NonNull public final TypeTextView tvStartTime;

  private RvStudyStatusBinding(@NonNull LinearLayout rootView, @NonNull TypeTextView tvName,
      @NonNull TypeTextView tvStartTime) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvStudyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvStudyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root and not the
    // parent. Attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rv_study_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvStudyStatusBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that was not found; for example, if tvName is absent, the message names
    // tvName's resource.
    missingId: {
      id = R.id.tvName;
      TypeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TypeTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new RvStudyStatusBinding((LinearLayout) rootView, tvName, tvStartTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

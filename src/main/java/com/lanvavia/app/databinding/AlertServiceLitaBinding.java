/*
 * Holds typed references to the save button, back image and two ServiceDetailsView children of the
 * alert_service_lita layout, whose root is a FramePracticeLayout. inflate builds the tree and
 * passes its root to bind. bind finds each child by ID and either returns a full instance or
 * throws an exception naming the first missing ID. fpLayout and getRoot refer to the same root
 * object.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.commview.ButtonView;
import com.lanvavia.app.ui.view.person.wcyx.ServiceDetailsView;
import com.lanvavia.app.ui.view.practice.FramePracticeLayout;

public final class AlertServiceLitaBinding implements ViewBinding {
  @NonNull
  private final FramePracticeLayout rootView;

  @NonNull
  public final ButtonView btLtSave;

  /**
   * Filled by casting the root in bind, not by an ID lookup, so it is identical to getRoot's
   * result.
   */
  @NonNull
  public final FramePracticeLayout fpLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ServiceDetailsView servicePreview;

  @NonNull
  public final ServiceDetailsView serviceView;

  private AlertServiceLitaBinding(@NonNull FramePracticeLayout rootView,
      @NonNull ButtonView btLtSave, @NonNull FramePracticeLayout fpLayout,
      @NonNull ImageView ivBack, @NonNull ServiceDetailsView servicePreview,
      @NonNull ServiceDetailsView serviceView) {
    this.rootView = rootView;
    this.btLtSave = btLtSave;
    this.fpLayout = fpLayout;
    this.ivBack = ivBack;
    this.servicePreview = servicePreview;
    this.serviceView = serviceView;
  }

  @Override
  @NonNull
  public FramePracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertServiceLitaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertServiceLitaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; attachToParent true makes addView run on parent,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.alert_service_lita, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertServiceLitaBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so a break reports the failing one. Checks run
    // as btLtSave, ivBack, servicePreview, serviceView.
    missingId: {
      id = R.id.btLtSave;
      ButtonView btLtSave = ViewBindings.findChildViewById(rootView, id);
      if (btLtSave == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root is cast directly; a root of
      // another type throws ClassCastException.
      FramePracticeLayout fpLayout = (FramePracticeLayout) rootView;

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // servicePreview and serviceView share a type but have separate IDs, and both must be
      // present for bind to succeed.
      id = R.id.servicePreview;
      ServiceDetailsView servicePreview = ViewBindings.findChildViewById(rootView, id);
      if (servicePreview == null) {
        break missingId;
      }

      id = R.id.serviceView;
      ServiceDetailsView serviceView = ViewBindings.findChildViewById(rootView, id);
      if (serviceView == null) {
        break missingId;
      }

      return new AlertServiceLitaBinding((FramePracticeLayout) rootView, btLtSave, fpLayout, ivBack,
          servicePreview, serviceView);
    }
    // The resource name of the failed ID goes into the message in place of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

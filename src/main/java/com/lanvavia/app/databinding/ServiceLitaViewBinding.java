/*
 * Binds the service_lita_view layout, rooted in a FrameLayout, to fourteen view fields: a
 * DataAudioView, two LinearLayouts, three CleverRecyclerViews, six TypeTextViews, a plain View,
 * and rlDetails, which is the root itself. inflate inflates the layout detached, attaches it on
 * request, and calls bind. bind looks up the thirteen children by id in a fixed order and takes
 * rlDetails straight from the root. It throws a NullPointerException naming the first id it cannot
 * find. All fields are final and set once in the private constructor.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.person.DataAudioView;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

/**
 * A view Binding object class for the layout file service_lita_view.xml.
 */
public final class ServiceLitaViewBinding implements ViewBinding {
  /**
   * Same object as the rlDetails field; both are the view passed to bind.
   */
  @NonNull private final FrameLayout rootView;

  /**
   * The view for the {@code @+id/audioView} ID value.
   */
  @NonNull public final DataAudioView audioView;

  /**
   * The view for the {@code @+id/llContent} ID value.
   */
  @NonNull public final LinearLayout llContent;

  /**
   * The view for the {@code @+id/llDetails} ID value.
   */
  @NonNull public final LinearLayout llDetails;

  /**
   * The view for the {@code @+id/rlDetails} ID value.
   */
  @NonNull public final FrameLayout rlDetails;

  /**
   * The view for the {@code @+id/rvElement} ID value.
   */
  @NonNull public final CleverRecyclerView rvElement;

  /**
   * The view for the {@code @+id/rvFunction} ID value.
   */
  @NonNull public final CleverRecyclerView rvFunction;

  /**
   * The view for the {@code @+id/rvObject} ID value.
   */
  @NonNull public final CleverRecyclerView rvObject;

  /**
   * The view for the {@code @+id/tvDetails} ID value.
   */
  @NonNull public final TypeTextView tvDetails;

  /**
   * The view for the {@code @+id/tvElement} ID value.
   */
  @NonNull public final TypeTextView tvElement;

  /**
   * The view for the {@code @+id/tvFunction} ID value.
   */
  @NonNull public final TypeTextView tvFunction;

  /**
   * The view for the {@code @+id/tvNoData} ID value.
   */
  @NonNull public final TypeTextView tvNoData;

  /**
   * The view for the {@code @+id/tvObject} ID value.
   */
  @NonNull public final TypeTextView tvObject;

  /**
   * The view for the {@code @+id/tvPlaceholder} ID value.
   */
  @NonNull public final TypeTextView tvPlaceholder;

  /**
   * The view for the {@code @+id/vPlaceholder} ID value.
   */
  @NonNull public final View vPlaceholder;

  /**
   * Private, so that every instance comes from bind with all thirteen children resolved and
   * rlDetails set to the root.
   */
  private ServiceLitaViewBinding(@NonNull FrameLayout rootView, @NonNull DataAudioView audioView,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llDetails,
      @NonNull FrameLayout rlDetails, @NonNull CleverRecyclerView rvElement,
      @NonNull CleverRecyclerView rvFunction, @NonNull CleverRecyclerView rvObject,
      @NonNull TypeTextView tvDetails, @NonNull TypeTextView tvElement,
      @NonNull TypeTextView tvFunction, @NonNull TypeTextView tvNoData,
      @NonNull TypeTextView tvObject, @NonNull TypeTextView tvPlaceholder,
      @NonNull View vPlaceholder) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.llContent = llContent;
    this.llDetails = llDetails;
    this.rlDetails = rlDetails;
    this.rvElement = rvElement;
    this.rvFunction = rvFunction;
    this.rvObject = rvObject;
    this.tvDetails = tvDetails;
    this.tvElement = tvElement;
    this.tvFunction = tvFunction;
    this.tvNoData = tvNoData;
    this.tvObject = tvObject;
    this.tvPlaceholder = tvPlaceholder;
    this.vPlaceholder = vPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceLitaViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceLitaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.service_lita_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceLitaViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in declaration order. id holds the one being tried so the error path can name
      // it, and the first absent child is the one reported.
      id = R.id.audioView;
      DataAudioView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      // rlDetails needs no lookup because it is the root view, so getRoot() and rlDetails return
      // the same FrameLayout. This cast runs before the remaining lookups, so a root of another
      // type fails here with ClassCastException.
      FrameLayout rlDetails = (FrameLayout) rootView;

      // The three recycler views are found separately by id, and each must be a CleverRecyclerView
      // for the assignment's cast to hold.
      id = R.id.rvElement;
      CleverRecyclerView rvElement = ViewBindings.findChildViewById(rootView, id);
      if (rvElement == null) {
        break missingId;
      }

      id = R.id.rvFunction;
      CleverRecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      id = R.id.rvObject;
      CleverRecyclerView rvObject = ViewBindings.findChildViewById(rootView, id);
      if (rvObject == null) {
        break missingId;
      }

      // Six TypeTextView lookups follow, and each one is required; bind checks only that a view
      // with the id exists, not whether it is visible.
      id = R.id.tvDetails;
      TypeTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvElement;
      TypeTextView tvElement = ViewBindings.findChildViewById(rootView, id);
      if (tvElement == null) {
        break missingId;
      }

      id = R.id.tvFunction;
      TypeTextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
        break missingId;
      }

      // tvNoData is required like the others even though a screen may show it only in some states;
      // presence is all that is checked.
      id = R.id.tvNoData;
      TypeTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvObject;
      TypeTextView tvObject = ViewBindings.findChildViewById(rootView, id);
      if (tvObject == null) {
        break missingId;
      }

      id = R.id.tvPlaceholder;
      TypeTextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, all thirteen children were found and the binding is built.
      id = R.id.vPlaceholder;
      View vPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vPlaceholder == null) {
        break missingId;
      }

      return new ServiceLitaViewBinding((FrameLayout) rootView, audioView, llContent, llDetails,
          rlDetails, rvElement, rvFunction, rvObject, tvDetails, tvElement, tvFunction, tvNoData,
          tvObject, tvPlaceholder, vPlaceholder);
    }
    // Example: if rvObject is absent, id still equals R.id.rvObject here, and the message ends
    // with its resource name, such as com.lanvavia.app:id/rvObject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

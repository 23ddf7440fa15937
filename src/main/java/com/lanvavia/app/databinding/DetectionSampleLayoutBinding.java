/*
 * Binds detection_sample_layout to a holder whose root NestedScrollView is also exposed as
 * nesView, alongside a recycler, three text views and a plain View. inflate produces the tree and
 * passes it to bind. bind casts the root first and then looks up the five children in order inside
 * a labeled block. The first missing child ends the lookups, and the code after the block throws a
 * NullPointerException naming it.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class DetectionSampleLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView nesView;

  @NonNull
  public final CleverRecyclerView rvSample;

  @NonNull
  public final TypeTextView tvPart;

  @NonNull
  public final TypeTextView tvStart;

  @NonNull
  public final TypeTextView tvTitle5;

  @NonNull
  public final View vLine2;

  private DetectionSampleLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nesView, @NonNull CleverRecyclerView rvSample,
      @NonNull TypeTextView tvPart, @NonNull TypeTextView tvStart, @NonNull TypeTextView tvTitle5,
      @NonNull View vLine2) {
    this.rootView = rootView;
    this.nesView = nesView;
    this.rvSample = rvSample;
    this.tvPart = tvPart;
    this.tvStart = tvStart;
    this.tvTitle5 = tvTitle5;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectionSampleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectionSampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, the parent only supplies layout params. A true flag then attaches by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.detection_sample_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectionSampleLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root of the wrong class fails with
      // ClassCastException before missing children are checked. nesView and getRoot() then hold
      // the same object.
      NestedScrollView nesView = (NestedScrollView) rootView;

      // For example, if tvStart is absent, rvSample and tvPart are found and id is left at
      // R.id.tvStart when the block is left. tvTitle5 and vLine2 are never searched.
      id = R.id.rvSample;
      CleverRecyclerView rvSample = ViewBindings.findChildViewById(rootView, id);
      if (rvSample == null) {
        break missingId;
      }

      id = R.id.tvPart;
      TypeTextView tvPart = ViewBindings.findChildViewById(rootView, id);
      if (tvPart == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TypeTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTitle5;
      TypeTextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      return new DetectionSampleLayoutBinding((NestedScrollView) rootView, nesView, rvSample,
          tvPart, tvStart, tvTitle5, vLine2);
    }
    // Runs only after a break, since the block otherwise returns. getResourceName gives the id's
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

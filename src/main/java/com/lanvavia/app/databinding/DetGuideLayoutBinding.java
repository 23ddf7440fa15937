/*
 * Binds the det_guide_layout resource to typed references to its views. inflate builds the view
 * tree from the layout and passes it to bind. bind looks up each required child by id and wraps
 * the children, together with the NestedScrollView root, in one holder whose fields never change.
 * Callers either inflate a new tree or call bind on a tree they already have. Either way, a
 * missing child stops construction with a NullPointerException naming the first id not found, and
 * a root of another class fails the cast.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once a
 * binding is returned.
 */
public final class DetGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout relStartTip;

  @NonNull
  public final TypeTextView tvEnter;

  @NonNull
  public final TypeTextView tvTestTip;

  @NonNull
  public final TypeTextView tvTitle4;

  @NonNull
  public final View vLine1;

  private DetGuideLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout relStartTip, @NonNull TypeTextView tvEnter,
      @NonNull TypeTextView tvTestTip, @NonNull TypeTextView tvTitle4, @NonNull View vLine1) {
    this.rootView = rootView;
    this.relStartTip = relStartTip;
    this.tvEnter = tvEnter;
    this.tvTestTip = tvTestTip;
    this.tvTitle4 = tvTitle4;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching is done by hand just below, and a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.det_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetGuideLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in constructor order. For example, if tvEnter is missing, id still holds
      // R.id.tvEnter when the block is left, and tvTestTip, tvTitle4 and vLine1 are never
      // searched.
      id = R.id.relStartTip;
      RelativeLayout relStartTip = ViewBindings.findChildViewById(rootView, id);
      if (relStartTip == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      TypeTextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvTestTip;
      TypeTextView tvTestTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTip == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      TypeTextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a NestedScrollView; any other root class throws
      // ClassCastException here.
      return new DetGuideLayoutBinding((NestedScrollView) rootView, relStartTip, tvEnter,
          tvTestTip, tvTitle4, vLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

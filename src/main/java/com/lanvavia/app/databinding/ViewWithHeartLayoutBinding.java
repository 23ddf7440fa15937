/*
 * Wraps an inflated view_with_heart_layout tree in typed final fields: both inflate overloads
 * build the tree from its layout resource and pass the root to bind, which looks up the five child
 * ids in order and only then calls the private constructor. The root must be a LinearLayout and is
 * what getRoot returns, so callers add or show getRoot rather than a child field.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.expandable.ExpandableLayout;

/**
 * Holds the views of view_with_heart_layout. All fields are required, so a layout without any of
 * these ids makes bind throw.
 */
public final class ViewWithHeartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ExpandableLayout rlExpandable;

  @NonNull
  public final TypeTextView tvComplete;

  @NonNull
  public final TypeTextView tvLayoutTitle;

  private ViewWithHeartLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivExpand,
      @NonNull LinearLayout llContent, @NonNull ExpandableLayout rlExpandable,
      @NonNull TypeTextView tvComplete, @NonNull TypeTextView tvLayoutTitle) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.llContent = llContent;
    this.rlExpandable = rlExpandable;
    this.tvComplete = tvComplete;
    this.tvLayoutTitle = tvLayoutTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWithHeartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWithHeartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the inflater as false and the add is done by hand below, so the
    // inflated LinearLayout is returned rather than the parent; a non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_with_heart_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWithHeartLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break out of this block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rlExpandable;
      ExpandableLayout rlExpandable = ViewBindings.findChildViewById(rootView, id);
      if (rlExpandable == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TypeTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvLayoutTitle;
      TypeTextView tvLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ViewWithHeartLayoutBinding((LinearLayout) rootView, ivExpand, llContent,
          rlExpandable, tvComplete, tvLayoutTitle);
    }
    // getResourceName turns the number into the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

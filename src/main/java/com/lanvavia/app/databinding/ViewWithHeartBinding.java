/*
 * Wraps the view_with_heart layout: a RelativeLayout root with an ImageView ivListLine, a
 * CleverRecyclerView rvAttList and a TypeTextView tvSubTitle. inflate produces the tree and bind
 * resolves the three children in that order. bind either returns a holder whose final fields are
 * all non-null or throws with the name of the first missing id.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class ViewWithHeartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivListLine;

  @NonNull
  public final CleverRecyclerView rvAttList;

  @NonNull
  public final TypeTextView tvSubTitle;

  /**
   * Only bind calls this, after every child has been found.
   */
  private ViewWithHeartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivListLine,
      @NonNull CleverRecyclerView rvAttList, @NonNull TypeTextView tvSubTitle) {
    this.rootView = rootView;
    this.ivListLine = ivListLine;
    this.rvAttList = rvAttList;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWithHeartBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; pass a parent and true to the other overload to add it in the
    // same call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWithHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_with_heart, parent, false);
    // A true flag with a null parent fails here with NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWithHeartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first miss ends the lookups; with ivListLine present and both rvAttList and tvSubTitle
      // absent, the message names rvAttList.
      id = R.id.ivListLine;
      ImageView ivListLine = ViewBindings.findChildViewById(rootView, id);
      if (ivListLine == null) {
        break missingId;
      }

      id = R.id.rvAttList;
      CleverRecyclerView rvAttList = ViewBindings.findChildViewById(rootView, id);
      if (rvAttList == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TypeTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, matching the type getRoot returns.
      return new ViewWithHeartBinding((RelativeLayout) rootView, ivListLine, rvAttList,
          tvSubTitle);
    }
    // Maps the id held at the break to its resource name so the thrown message shows which child
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

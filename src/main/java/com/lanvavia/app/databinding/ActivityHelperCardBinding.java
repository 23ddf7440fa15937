/*
 * Binds the activity_helper_card layout, whose root is a FrameLayout and whose only bound child is
 * the CleverRecyclerView rvLarge. inflate inflates detached, attaches to the parent only when
 * asked, and passes the root to bind. bind throws with the resource name of rvLarge if that view
 * cannot be found.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class ActivityHelperCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CleverRecyclerView rvLarge;

  private ActivityHelperCardBinding(@NonNull FrameLayout rootView,
      @NonNull CleverRecyclerView rvLarge) {
    this.rootView = rootView;
    this.rvLarge = rvLarge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelperCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelperCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_helper_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelperCardBinding bind(@NonNull View rootView) {
    // id is set before the lookup so the error path below can name the view. With a single lookup
    // it can only ever hold R.id.rvLarge.
    int id;
    missingId: {
      id = R.id.rvLarge;
      CleverRecyclerView rvLarge = ViewBindings.findChildViewById(rootView, id);
      if (rvLarge == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after rvLarge is found, so a missing rvLarge is
      // reported before a wrong root class.
      return new ActivityHelperCardBinding((FrameLayout) rootView, rvLarge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

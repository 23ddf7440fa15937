/*
 * Binds the rv_heart_guide_head layout, a FrameLayout root with one title text view. inflate
 * builds the layout and hands its root to bind. The root is attached to the parent only when the
 * caller asks. bind looks up the title by id and returns the binding. If the title is missing,
 * bind throws a NullPointerException naming its resource.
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
import com.telnotec.specialtext.SpecialTextView;

public final class RvHeartGuideHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SpecialTextView tvTitle;

  private RvHeartGuideHeadBinding(@NonNull FrameLayout rootView,
      @NonNull SpecialTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvHeartGuideHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHeartGuideHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_heart_guide_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHeartGuideHeadBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      // The only required child, so any failure reports the tvTitle id.
      id = R.id.tvTitle;
      SpecialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new RvHeartGuideHeadBinding((FrameLayout) rootView, tvTitle);
    }
    // Maps the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

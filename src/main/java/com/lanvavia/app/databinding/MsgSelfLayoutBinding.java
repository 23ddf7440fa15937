/*
 * Binds the msg_self_layout layout: a LinearLayout root holding a CleverRecyclerView and two
 * TypeTextView children. Both inflate overloads feed their root into bind. bind checks
 * rvSelfService, tvMore and tvWelcome in that order. It either builds the object with all three or
 * throws, naming the first one absent.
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
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class MsgSelfLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CleverRecyclerView rvSelfService;

  @NonNull
  public final TypeTextView tvMore;

  @NonNull
  public final TypeTextView tvWelcome;

  /**
   * Stores the references without checks. Callers get only instances that bind created after all
   * three lookups returned non-null.
   */
  private MsgSelfLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CleverRecyclerView rvSelfService, @NonNull TypeTextView tvMore,
      @NonNull TypeTextView tvWelcome) {
    this.rootView = rootView;
    this.rvSelfService = rvSelfService;
    this.tvMore = tvMore;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSelfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes have nothing to resolve
    // against. They are not applied until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgSelfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_self_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If an attach happened, the view is already in parent when bind runs. A missing child
    // therefore throws after the attach.
    return bind(root);
  }

  @NonNull
  public static MsgSelfLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      id = R.id.rvSelfService;
      CleverRecyclerView rvSelfService = ViewBindings.findChildViewById(rootView, id);
      if (rvSelfService == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TypeTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TypeTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The cast runs after all three lookups succeed. A root of another type raises
      // ClassCastException here rather than the missing-view error.
      return new MsgSelfLayoutBinding((LinearLayout) rootView, rvSelfService, tvMore, tvWelcome);
    }
    // Control reaches this point only through a break, so id holds the child that was not found,
    // such as R.id.tvMore when rvSelfService exists but tvMore does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

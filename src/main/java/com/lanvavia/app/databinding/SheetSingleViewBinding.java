/*
 * Binds the sheet_single_view layout. Its root FrameLayout is exposed both through getRoot() and
 * as flRoot, next to a CleverRecyclerView found by id. inflate inflates the layout unattached,
 * adds it to the parent only when asked, then delegates to bind, which throws NullPointerException
 * naming the id if the list is absent.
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

public final class SheetSingleViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final CleverRecyclerView rvList;

  private SheetSingleViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull CleverRecyclerView rvList) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetSingleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetSingleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The explicit addView below is the only way the view joins the
    // parent.
    View root = inflater.inflate(R.layout.sheet_single_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetSingleViewBinding bind(@NonNull View rootView) {
    // flRoot is the root itself, not a child lookup. This cast runs before any search, so a root
    // that is not a FrameLayout throws ClassCastException before rvList is looked for.
    FrameLayout flRoot = (FrameLayout) rootView;

    int id;
    missingId: {
      // rvList is the only child that must exist. If it is absent, id still holds R.id.rvList for
      // the error message below.
      id = R.id.rvList;
      CleverRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new SheetSingleViewBinding((FrameLayout) rootView, flRoot, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

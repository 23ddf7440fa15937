/*
 * Binds dialog_block_puzzle, a FrameLayout root, to its drag image view, loading view, delete text
 * and refresh image. inflate inflates the layout and passes the tree to bind. bind looks up these
 * four children in a fixed order inside a labeled block and builds the holder only when every one
 * is present. The first miss falls through to a NullPointerException naming that view's resource.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.library.captcha.widget.DragImageView;
import com.lanvavia.app.ui.view.LoadingView;

public final class DialogBlockPuzzleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DragImageView dragView;

  @NonNull
  public final LoadingView ivLoading;

  @NonNull
  public final TextView tvDelete;

  /**
   * tvRefresh is typed as ImageView. The generic lookup casts to that type, so a view of another
   * class under this id fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvRefresh;

  private DialogBlockPuzzleBinding(@NonNull FrameLayout rootView, @NonNull DragImageView dragView,
      @NonNull LoadingView ivLoading, @NonNull TextView tvDelete, @NonNull ImageView tvRefresh) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.ivLoading = ivLoading;
    this.tvDelete = tvDelete;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout params. addView attaches
    // when the flag is set and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_block_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockPuzzleBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in constructor order. For example, if ivLoading is missing, id holds
      // R.id.ivLoading at the break, and tvDelete and tvRefresh are never searched.
      id = R.id.dragView;
      DragImageView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      LoadingView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      ImageView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new DialogBlockPuzzleBinding((FrameLayout) rootView, dragView, ivLoading, tvDelete,
          tvRefresh);
    }
    // Runs only after a break. getResourceName turns the id into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

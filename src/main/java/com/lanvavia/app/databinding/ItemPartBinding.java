/*
 * Binds the item_part layout, a LinearLayout root holding four TypeTextView children, tvName1 to
 * tvName4. The inflate overloads build the tree and hand the root to bind. bind resolves the four
 * children in numeric order and builds the binding only when every one is present.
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

public final class ItemPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypeTextView tvName1;

  @NonNull
  public final TypeTextView tvName2;

  @NonNull
  public final TypeTextView tvName3;

  @NonNull
  public final TypeTextView tvName4;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemPartBinding(@NonNull LinearLayout rootView, @NonNull TypeTextView tvName1,
      @NonNull TypeTextView tvName2, @NonNull TypeTextView tvName3,
      @NonNull TypeTextView tvName4) {
    this.rootView = rootView;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout parameters are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    // The labelled block lets any failed lookup skip the return with a single break, keeping one
    // shared error path for all four children.
    missingId: {
      id = R.id.tvName1;
      TypeTextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TypeTextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvName3;
      TypeTextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tvName4;
      TypeTextView tvName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvName4 == null) {
        break missingId;
      }

      return new ItemPartBinding((LinearLayout) rootView, tvName1, tvName2, tvName3, tvName4);
    }
    // For a root lacking tvName3, the first two lookups succeed, id is left at R.id.tvName3 and
    // the message ends with id/tvName3; tvName4 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_bottom_download layout, a RelativeLayout root that contains a SpecialTextView.
 * bind checks that single child by id and builds the binding, which exposes the root twice:
 * privately for getRoot and publicly as rlDownload. Both inflate overloads end in bind.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.telnotec.specialtext.SpecialTextView;

public final class ViewBottomDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same RelativeLayout object as rootView. bind casts it from the root instead of searching
   * for it.
   */
  @NonNull
  public final RelativeLayout rlDownload;

  @NonNull
  public final SpecialTextView tvAlertContent;

  private ViewBottomDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlDownload, @NonNull SpecialTextView tvAlertContent) {
    this.rootView = rootView;
    this.rlDownload = rlDownload;
    this.tvAlertContent = tvAlertContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attaching, when requested, happens through
    // addView, so root stays the inflated view.
    View root = inflater.inflate(R.layout.view_bottom_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A ClassCastException is thrown here if the layout root is not a RelativeLayout. id is not
      // yet assigned, which compiles because every break below follows an assignment.
      RelativeLayout rlDownload = (RelativeLayout) rootView;

      id = R.id.tvAlertContent;
      SpecialTextView tvAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertContent == null) {
        break missingId;
      }

      return new ViewBottomDownloadBinding((RelativeLayout) rootView, rlDownload, tvAlertContent);
    }
    // Only a missing tvAlertContent can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the word row layout and exposes its FrameLayout root twice, as rootView and as flLayout,
 * together with the required TypeTextView txtWord. inflate builds the view tree and passes it to
 * bind, which casts the root and checks for the text view before returning a binding.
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
import com.lanvavia.app.ui.view.TypeTextView;

public final class RowItemWordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final TypeTextView txtWord;

  private RowItemWordBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flLayout,
      @NonNull TypeTextView txtWord) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true and a null parent, the
    // addView call below throws.
    View root = inflater.inflate(R.layout.row_item_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemWordBinding bind(@NonNull View rootView) {
    // The root view itself is the flLayout view
    FrameLayout flLayout = (FrameLayout) rootView;

    // Only txtWord is looked up, because flLayout is the root cast above, and that cast already
    // fails with ClassCastException for a root that is not a FrameLayout.
    int id;
    missingId: {
      id = R.id.txtWord;
      TypeTextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      return new RowItemWordBinding((FrameLayout) rootView, flLayout, txtWord);
    }
    // getResourceName turns the missing integer id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds in_sign_complete, a LinearLayout root, exposing an ImageView, two TypeTextViews and
 * llComplete, which is the root itself. bind resolves ivComplete, casts the root into llComplete,
 * then resolves tvComplete and tvNext. The first unresolved id raises a NullPointerException
 * naming it.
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

@SuppressWarnings("unchecked") public final class InSignCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComplete;

  /**
   * Same object as rootView and getRoot(); no separate child view is involved.
   */
  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final TypeTextView tvComplete;

  @NonNull
  public final TypeTextView tvNext;

  /**
   * Private, so only bind constructs it, passing the root twice: once as rootView and once as
   * llComplete.
   */
  private InSignCompleteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivComplete,
      @NonNull LinearLayout llComplete, @NonNull TypeTextView tvComplete,
      @NonNull TypeTextView tvNext) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.llComplete = llComplete;
    this.tvComplete = tvComplete;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no layout params are generated for the root and it stays unattached.
   */
  @NonNull
  public static InSignCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InSignCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, reaches bind; the parent only informs
    // layout params.
    View root = inflater.inflate(R.layout.in_sign_complete, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InSignCompleteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.ivComplete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      // Cast only after ivComplete is found. A non-LinearLayout root fails here with
      // ClassCastException, and llComplete can never be reported missing.
      LinearLayout llComplete = (LinearLayout) rootView;

      id = R.id.tvComplete;
      TypeTextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TypeTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // If tvComplete is present but tvNext is absent, control breaks before reaching this line,
      // with id set to R.id.tvNext.
      return new InSignCompleteBinding((LinearLayout) rootView, ivComplete, llComplete, tvComplete,
          tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view_text_point layout: a LinearLayout root with two TypeTextView children, tvSubTitle
 * and tvText. bind looks them up in that order and builds the holder only when both exist, so a
 * holder never carries a null field.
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

public final class ViewTextPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypeTextView tvSubTitle;

  @NonNull
  public final TypeTextView tvText;

  private ViewTextPointBinding(@NonNull LinearLayout rootView, @NonNull TypeTextView tvSubTitle,
      @NonNull TypeTextView tvText) {
    this.rootView = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent,
    // while the attach is deferred to the addView below.
    View root = inflater.inflate(R.layout.view_text_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextPointBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // tvSubTitle is checked first, so if both children are missing the exception names
      // tvSubTitle and tvText is never searched.
      id = R.id.tvSubTitle;
      TypeTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvText;
      TypeTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Both children were found by this point; the cast still requires the root itself to be a
      // LinearLayout.
      return new ViewTextPointBinding((LinearLayout) rootView, tvSubTitle, tvText);
    }
    // getResourceName maps the id of the failing lookup to a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

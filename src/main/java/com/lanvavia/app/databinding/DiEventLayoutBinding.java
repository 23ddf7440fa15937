/*
 * Binds di_event_layout, a FrameLayout root also exposed as flItem, together with its single
 * required TypeTextView. inflate creates the tree, and bind returns the holder or throws when
 * tvName is missing.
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

public final class DiEventLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flItem;

  @NonNull
  public final TypeTextView tvName;

  private DiEventLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItem,
      @NonNull TypeTextView tvName) {
    this.rootView = rootView;
    this.flItem = flItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The flag decides attachment, and a true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.di_event_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiEventLayoutBinding bind(@NonNull View rootView) {
    // flItem is the root itself, cast to FrameLayout, so a root of another class throws
    // ClassCastException before tvName is looked for.
    FrameLayout flItem = (FrameLayout) rootView;

    int id = R.id.tvName;
    TypeTextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and flItem receive the same object, so getRoot() and flItem are interchangeable.
    return new DiEventLayoutBinding((FrameLayout) rootView, flItem, tvName);
  }
}

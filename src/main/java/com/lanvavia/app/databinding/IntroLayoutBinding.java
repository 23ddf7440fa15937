/*
 * Binds the intro_layout resource: a FrameLayout root with four required children, namely a
 * LinearLayout, two TypeTextViews and a VerticalTextView. Both inflate overloads lead into bind,
 * which resolves every child by ID before constructing the object. As a result, the public fields
 * are never null once an instance exists.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.VerticalTextView;

public final class IntroLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llIntro;

  @NonNull
  public final TypeTextView tvIntro;

  @NonNull
  public final VerticalTextView tvSubTitle;

  @NonNull
  public final TypeTextView tvTitle;

  private IntroLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llIntro,
      @NonNull TypeTextView tvIntro, @NonNull VerticalTextView tvSubTitle,
      @NonNull TypeTextView tvTitle) {
    this.rootView = rootView;
    this.llIntro = llIntro;
    this.tvIntro = tvIntro;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view is inflated detached, and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.intro_layout, parent, false);
    // The view is attached only here, after inflating with attachToRoot false, which keeps the
    // returned view the layout root. A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to report its ID.
    int id;
    // Checks run in the order llIntro, tvIntro, tvSubTitle, tvTitle, and only the first absent
    // child is reported.
    missingId: {
      id = R.id.llIntro;
      LinearLayout llIntro = ViewBindings.findChildViewById(rootView, id);
      if (llIntro == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TypeTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      VerticalTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so a view that is not a FrameLayout throws
      // ClassCastException here.
      return new IntroLayoutBinding((FrameLayout) rootView, llIntro, tvIntro, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

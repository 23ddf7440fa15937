/*
 * Binds the views of the activity_about layout to typed fields. inflate builds the layout and
 * passes its root to bind. bind looks up each required child id in a fixed order and either
 * returns a binding holding them or throws, naming the first id it could not find.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.BaseTitleBar;
import com.lanvavia.app.ui.view.practice.LinearPracticeLayout;

/**
 * Holds the views of activity_about. All fields are required, so a layout without any of
 * these ids makes bind throw.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final RelativeLayout relPrivacy;

  @NonNull
  public final RelativeLayout relTerms;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TypeTextView tvFiling;

  private ActivityAboutBinding(@NonNull LinearPracticeLayout rootView,
      @NonNull RelativeLayout relPrivacy, @NonNull RelativeLayout relTerms,
      @NonNull BaseTitleBar titleBar, @NonNull TypeTextView tvFiling) {
    this.rootView = rootView;
    this.relPrivacy = relPrivacy;
    this.relTerms = relTerms;
    this.titleBar = titleBar;
    this.tvFiling = tvFiling;
  }

  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters. The root
    // is added by hand afterwards, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent true must also pass a non-null parent, otherwise this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      id = R.id.relPrivacy;
      RelativeLayout relPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (relPrivacy == null) {
        break missingId;
      }

      id = R.id.relTerms;
      RelativeLayout relTerms = ViewBindings.findChildViewById(rootView, id);
      if (relTerms == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvFiling;
      TypeTextView tvFiling = ViewBindings.findChildViewById(rootView, id);
      if (tvFiling == null) {
        break missingId;
      }

      // The root is cast to LinearPracticeLayout, so a layout with a different root type throws
      // ClassCastException here even when every id is present.
      return new ActivityAboutBinding((LinearPracticeLayout) rootView, relPrivacy, relTerms,
          titleBar, tvFiling);
    }
    // getResourceName returns the full "package:id/name" form; for example, it ends in
    // "id/tvFiling" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

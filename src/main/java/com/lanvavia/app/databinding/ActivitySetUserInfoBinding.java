/*
 * Binds the user-info screen's layout to typed references. inflate() builds
 * R.layout.activity_set_user_info and passes the root to bind(). bind() finds each required
 * descendant in turn and, if any lookup returns null, throws with that view's resource name
 * instead of building the object. The root is a LinearPracticeLayout, available from getRoot().
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.InfoView;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.BaseTitleBar;
import com.lanvavia.app.ui.view.practice.LinearPracticeLayout;

public final class ActivitySetUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final InfoView infoView;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TypeTextView tvSubmit;

  /**
   * Private, so the only way to get a populated instance is through bind(), which has already
   * checked every argument.
   */
  private ActivitySetUserInfoBinding(@NonNull LinearPracticeLayout rootView,
      @NonNull InfoView infoView, @NonNull BaseTitleBar titleBar, @NonNull TypeTextView tvSubmit) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because the root is added to it
   * with addView after inflating unattached.
   */
  @NonNull
  public static ActivitySetUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor call, and id then holds the failed lookup. For
    // example, a missing tvSubmit leaves id at R.id.tvSubmit.
    missingId: {
      id = R.id.infoView;
      InfoView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TypeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearPracticeLayout. A root of another class
      // throws ClassCastException even though every lookup succeeded.
      return new ActivitySetUserInfoBinding((LinearPracticeLayout) rootView, infoView, titleBar,
          tvSubmit);
    }
    // Converts the failing ID into its resource name so the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

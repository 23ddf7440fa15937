/*
 * Wraps the fragment_heart layout, whose root is a RelativeLayout, and exposes four required child
 * views as final fields. Inflation flows through the three-argument inflate into bind. bind checks
 * the children one at a time and stops at the first id it cannot resolve, throwing with that id's
 * resource name.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.person.PersonHeartHead;
import com.lanvavia.app.ui.view.person.PersonModelView;

@SuppressWarnings("unchecked") public final class FragmentHeartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flSample;

  @NonNull
  public final NestedScrollView nsvHeart;

  @NonNull
  public final PersonHeartHead personHead;

  @NonNull
  public final PersonModelView pmView;

  /**
   * Reachable only through bind, so every field is already known to be non-null when it is stored.
   */
  private FragmentHeartBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flSample,
      @NonNull NestedScrollView nsvHeart, @NonNull PersonHeartHead personHead,
      @NonNull PersonModelView pmView) {
    this.rootView = rootView;
    this.flSample = flSample;
    this.nsvHeart = nsvHeart;
    this.personHead = personHead;
    this.pmView = pmView;
  }

  /**
   * Returns the root as a RelativeLayout, a narrower type than ViewBinding requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout params, because the inflater is told not
   * to attach. addView then attaches when asked. A null parent combined with attachToParent true
   * throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // For example, if flSample and nsvHeart resolve but personHead does not, id still holds
    // R.id.personHead at the break, pmView is never searched, and the message names personHead.
    missingId: {
      id = R.id.flSample;
      FrameLayout flSample = ViewBindings.findChildViewById(rootView, id);
      if (flSample == null) {
        break missingId;
      }

      id = R.id.nsvHeart;
      NestedScrollView nsvHeart = ViewBindings.findChildViewById(rootView, id);
      if (nsvHeart == null) {
        break missingId;
      }

      id = R.id.personHead;
      PersonHeartHead personHead = ViewBindings.findChildViewById(rootView, id);
      if (personHead == null) {
        break missingId;
      }

      id = R.id.pmView;
      PersonModelView pmView = ViewBindings.findChildViewById(rootView, id);
      if (pmView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // all four lookups have succeeded.
      return new FragmentHeartBinding((RelativeLayout) rootView, flSample, nsvHeart, personHead,
          pmView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

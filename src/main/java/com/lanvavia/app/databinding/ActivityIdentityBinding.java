/*
 * Binds the activity_identity layout, whose RelativeLayout root is exposed twice: through getRoot
 * and as the field flBg. Only identityView is looked up by ID. Both inflate overloads end in bind,
 * which throws with identityView's resource name if that view is absent.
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
import com.lanvavia.app.ui.view.IdentityView;

public final class ActivityIdentityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flBg;

  @NonNull
  public final IdentityView identityView;

  private ActivityIdentityBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout flBg,
      @NonNull IdentityView identityView) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.identityView = identityView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // flBg is the root itself, cast directly instead of searched for, because findChildViewById
      // looks only below rootView. This cast runs first, so a root of the wrong class fails with
      // ClassCastException before identityView is checked.
      RelativeLayout flBg = (RelativeLayout) rootView;

      id = R.id.identityView;
      IdentityView identityView = ViewBindings.findChildViewById(rootView, id);
      if (identityView == null) {
        break missingId;
      }

      // rootView and flBg are the same object, so changes made through either field affect one
      // view.
      return new ActivityIdentityBinding((RelativeLayout) rootView, flBg, identityView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

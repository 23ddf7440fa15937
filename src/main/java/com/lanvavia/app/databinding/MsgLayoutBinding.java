/*
 * Binds the msg_layout layout: a FrameLayout root that holds one required RelativeLayout child,
 * llMsgRoot. inflate builds the tree, and bind checks for that child before building the object.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;

public final class MsgLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout llMsgRoot;

  private MsgLayoutBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout llMsgRoot) {
    this.rootView = rootView;
    this.llMsgRoot = llMsgRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgLayoutBinding bind(@NonNull View rootView) {
    // With only one child to check, the lookup and its failure are handled inline instead of
    // through a labeled block. A missing llMsgRoot throws with a name such as
    // com.lanvavia.app:id/llMsgRoot.
    int id = R.id.llMsgRoot;
    RelativeLayout llMsgRoot = ViewBindings.findChildViewById(rootView, id);
    if (llMsgRoot == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the child check. A root that has the child but is not a
    // FrameLayout fails here with ClassCastException.
    return new MsgLayoutBinding((FrameLayout) rootView, llMsgRoot);
  }
}

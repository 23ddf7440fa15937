/*
 * Binds the rv_identity layout, a LinearLayout root exposed again as llRoot, holding an image view
 * and a text view. inflate creates the layout, attaches it only on request, and calls bind. bind
 * finds ivImg and tvIdentity by id and takes llRoot straight from the root. If either child is
 * missing, bind throws a NullPointerException naming the first one absent.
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

public final class RvIdentityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TypeTextView tvIdentity;

  private RvIdentityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llRoot, @NonNull TypeTextView tvIdentity) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llRoot = llRoot;
    this.tvIdentity = tvIdentity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.rv_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvIdentityBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      // Checked first, so if both children are missing, only ivImg is reported.
      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // llRoot is the root view itself, needing no lookup and never reported missing. A
      // non-LinearLayout root fails this cast.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvIdentity;
      TypeTextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      // rootView and llRoot are passed as the same object.
      return new RvIdentityBinding((LinearLayout) rootView, ivImg, llRoot, tvIdentity);
    }
    // Converts the id of the first missing child into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_identity tree to typed fields for a title bar, an indicator, an image layer, a
 * recycler list and three text views, with the RelativeLayout root itself exposed as flBg. inflate
 * creates the tree and hands it to bind; bind resolves the seven children in a fixed order and
 * throws NullPointerException naming the first one it cannot find. An instance therefore exists
 * only when every child was found, and its fields never change afterwards.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.BaseTitleBar;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ViewIdentityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it by casting the root, not by lookup.
   */
  @NonNull
  public final RelativeLayout flBg;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivLayer;

  @NonNull
  public final CleverRecyclerView rvIdentity;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TypeTextView tvIdentityTitle;

  @NonNull
  public final TypeTextView tvLevel;

  @NonNull
  public final TypeTextView tvSubmit;

  private ViewIdentityBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout flBg,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivLayer,
      @NonNull CleverRecyclerView rvIdentity, @NonNull BaseTitleBar titleBar,
      @NonNull TypeTextView tvIdentityTitle, @NonNull TypeTextView tvLevel,
      @NonNull TypeTextView tvSubmit) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.indicator = indicator;
    this.ivLayer = ivLayer;
    this.rvIdentity = rvIdentity;
    this.titleBar = titleBar;
    this.tvIdentityTitle = tvIdentityTitle;
    this.tvLevel = tvLevel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only lends layout params; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIdentityBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // The root's own view cannot come from findChildViewById, which searches descendants only,
      // so it is cast here; a root of another type throws ClassCastException.
      RelativeLayout flBg = (RelativeLayout) rootView;
      id = R.id.indicator;
      // The found view is cast to the declared type on assignment, so an ID bound to a different
      // widget class throws ClassCastException instead of taking the missing-view path.
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivLayer;
      ImageView ivLayer = ViewBindings.findChildViewById(rootView, id);
      if (ivLayer == null) {
        break missingId;
      }

      id = R.id.rvIdentity;
      CleverRecyclerView rvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (rvIdentity == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvIdentityTitle;
      TypeTextView tvIdentityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityTitle == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TypeTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TypeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ViewIdentityBinding((RelativeLayout) rootView, flBg, indicator, ivLayer,
          rvIdentity, titleBar, tvIdentityTitle, tvLevel, tvSubmit);
    }
    // id still holds the last ID tried, e.g. R.id.titleBar if indicator, ivLayer and rvIdentity
    // were found but titleBar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

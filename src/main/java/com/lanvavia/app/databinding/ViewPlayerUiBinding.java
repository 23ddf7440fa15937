/*
 * Binds the view_player_ui layout, a RelativeLayout root holding an ImageView and a Media3
 * PlayerView, both required. inflate builds the tree and passes it to bind, which looks up
 * ivCover, then playerView, and throws naming the first one absent.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;

public final class ViewPlayerUiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * The binding only holds this PlayerView reference; nothing in this class connects a player to
   * it.
   */
  @NonNull
  public final PlayerView playerView;

  private ViewPlayerUiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only; attachment happens below, when asked for.
    View root = inflater.inflate(R.layout.view_player_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerUiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The lookup is cast to PlayerView by the assignment, so another view class under this id
      // throws ClassCastException instead of the missing-view error.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      return new ViewPlayerUiBinding((RelativeLayout) rootView, ivCover, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

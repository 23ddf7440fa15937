/*
 * Holds direct references to the views of the item_level_intro1 layout. inflate builds the tree
 * and passes its root to bind. bind finds the two LinearLayout children by id and stores them,
 * with the RelativeLayout root, in final fields. Both entry points end in bind, so a layout
 * lacking either id fails the same way.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;

public final class ItemLevelIntro1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linLevel;

  @NonNull
  public final LinearLayout linLevelText;

  private ItemLevelIntro1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linLevel, @NonNull LinearLayout linLevelText) {
    this.rootView = rootView;
    this.linLevel = linLevel;
    this.linLevelText = linLevelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelIntro1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelIntro1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the new root rather than the parent,
    // which is what bind needs; a non-null parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.item_level_intro1, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here, since addView is called on the parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelIntro1Binding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.linLevel;
      LinearLayout linLevel = ViewBindings.findChildViewById(rootView, id);
      if (linLevel == null) {
        break missingId;
      }

      id = R.id.linLevelText;
      LinearLayout linLevelText = ViewBindings.findChildViewById(rootView, id);
      if (linLevelText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new ItemLevelIntro1Binding((RelativeLayout) rootView, linLevel, linLevelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

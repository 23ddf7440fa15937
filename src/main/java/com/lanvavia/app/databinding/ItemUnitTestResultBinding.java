/*
 * View binding for the item_unit_test_result layout: a RelativeLayout root with an ImageView and
 * two TypeTextViews, for level and type. inflate builds the tree from
 * R.layout.item_unit_test_result and passes it to bind. bind looks up ivLevel, tvLevel and tvType
 * in that order and throws for the first one missing. linRoot is the root view itself, not a
 * separate child.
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

public final class ItemUnitTestResultBinding implements ViewBinding {
  /**
   * Same object as linRoot, because bind passes the root for both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  /**
   * Assigned from the root in bind rather than looked up by id, so its presence is never checked.
   */
  @NonNull
  public final RelativeLayout linRoot;

  @NonNull
  public final TypeTextView tvLevel;

  @NonNull
  public final TypeTextView tvType;

  private ItemUnitTestResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLevel,
      @NonNull RelativeLayout linRoot, @NonNull TypeTextView tvLevel, @NonNull TypeTextView tvType) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.linRoot = linRoot;
    this.tvLevel = tvLevel;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_unit_test_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitTestResultBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // ivLevel is checked first and reported if absent, before the root cast runs.
      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      // The cast happens after ivLevel is found, so a wrong root type only fails when the image
      // exists.
      RelativeLayout linRoot = (RelativeLayout) rootView;

      // tvLevel and then tvType are looked up; the first null breaks out with its id still set.
      id = R.id.tvLevel;
      TypeTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvType;
      TypeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is passed as both the private root and linRoot.
      return new ItemUnitTestResultBinding((RelativeLayout) rootView, ivLevel, linRoot, tvLevel,
          tvType);
    }
    // The numeric id is converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

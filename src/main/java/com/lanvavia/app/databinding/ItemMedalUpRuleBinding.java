/*
 * Binds the item_medal_up_rule layout, a RelativeLayout root carrying one ImageView and two
 * TypeTextView children. bind resolves the children in declaration order. It either returns a
 * binding holding all three or throws, naming the first id it could not find. The inflate
 * overloads only create the tree and forward its root to bind.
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

public final class ItemMedalUpRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final TypeTextView tvLv;

  @NonNull
  public final TypeTextView tvLvIntro;

  private ItemMedalUpRuleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMedal,
      @NonNull TypeTextView tvLv, @NonNull TypeTextView tvLvIntro) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.tvLv = tvLv;
    this.tvLvIntro = tvLvIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalUpRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalUpRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medal_up_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout and each child must be of its declared type. The generic
   * findChildViewById result is cast on assignment, so a child with a matching id but a different
   * class throws ClassCastException there.
   */
  @NonNull
  public static ItemMedalUpRuleBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.ivMedal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.tvLv;
      TypeTextView tvLv = ViewBindings.findChildViewById(rootView, id);
      if (tvLv == null) {
        break missingId;
      }

      id = R.id.tvLvIntro;
      TypeTextView tvLvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvLvIntro == null) {
        break missingId;
      }

      return new ItemMedalUpRuleBinding((RelativeLayout) rootView, ivMedal, tvLv, tvLvIntro);
    }
    // id still holds the value set before the failed lookup. If tvLv is absent, tvLvIntro is never
    // searched and the message names tvLv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

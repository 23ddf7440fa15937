/*
 * View binding for the item_template_week layout: a FrameLayout root with a single TypeTextView,
 * tvWeek. inflate creates the tree and passes it to bind, which returns a binding only if tvWeek
 * is found and throws otherwise.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class ItemTemplateWeekBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TypeTextView tvWeek;

  private ItemTemplateWeekBinding(@NonNull FrameLayout rootView, @NonNull TypeTextView tvWeek) {
    this.rootView = rootView;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens in the next step when
    // requested.
    View root = inflater.inflate(R.layout.item_template_week, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateWeekBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    missingId: {
      // There is only one lookup, so any failure reports this id.
      id = R.id.tvWeek;
      TypeTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after tvWeek was found.
      return new ItemTemplateWeekBinding((FrameLayout) rootView, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

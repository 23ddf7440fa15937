/*
 * View binding for the item_week_date layout: a LinearLayout root, exposed also as linRoot, with
 * three TypeTextViews for date, today and week. inflate builds the tree from
 * R.layout.item_week_date and passes it to bind. bind casts the root first and then looks up
 * tvDate, tvToday and tvWeek in order, throwing for the first one missing.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class ItemWeekDateBinding implements ViewBinding {
  /**
   * Same instance as linRoot, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field can never be the missing
   * view.
   */
  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final TypeTextView tvDate;

  @NonNull
  public final TypeTextView tvToday;

  @NonNull
  public final TypeTextView tvWeek;

  private ItemWeekDateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linRoot,
      @NonNull TypeTextView tvDate, @NonNull TypeTextView tvToday, @NonNull TypeTextView tvWeek) {
    this.rootView = rootView;
    this.linRoot = linRoot;
    this.tvDate = tvDate;
    this.tvToday = tvToday;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeekDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent to resolve its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeekDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_week_date, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeekDateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any id is checked.
      LinearLayout linRoot = (LinearLayout) rootView;

      // Lookups run tvDate, tvToday, tvWeek; the first null leaves its id set for the error
      // message.
      id = R.id.tvDate;
      TypeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TypeTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TypeTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as linRoot.
      return new ItemWeekDateBinding((LinearLayout) rootView, linRoot, tvDate, tvToday, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the full resource name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

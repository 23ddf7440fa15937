/*
 * Binds the view_mental_hint layout to typed fields: inflate builds the view tree and hands its
 * root to bind, which looks up the two required children by id and fails on the first one absent.
 * Callers read rvExplain and tvHMTitle directly and place the LinearLayout returned by getRoot in
 * their own hierarchy.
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
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class ViewMentalHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CleverRecyclerView rvExplain;

  @NonNull
  public final TypeTextView tvHMTitle;

  private ViewMentalHintBinding(@NonNull LinearLayout rootView,
      @NonNull CleverRecyclerView rvExplain, @NonNull TypeTextView tvHMTitle) {
    this.rootView = rootView;
    this.rvExplain = rvExplain;
    this.tvHMTitle = tvHMTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMentalHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMentalHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout parameters suited to it;
    // attachToParent is false here so the child is added once, by the addView below, rather than
    // inside inflate.
    View root = inflater.inflate(R.layout.view_mental_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMentalHintBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rvExplain;
      CleverRecyclerView rvExplain = ViewBindings.findChildViewById(rootView, id);
      if (rvExplain == null) {
        break missingId;
      }

      id = R.id.tvHMTitle;
      TypeTextView tvHMTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHMTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout; any other root type throws
      // ClassCastException here, not the missing-view exception.
      return new ViewMentalHintBinding((LinearLayout) rootView, rvExplain, tvHMTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

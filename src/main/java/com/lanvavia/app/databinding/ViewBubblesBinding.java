/*
 * Wraps the view_bubbles layout, a LinearLayout root holding a FrameLayout, four TypeTextViews and
 * a plain View. Both inflate overloads end in bind. bind looks up six children one by one and
 * hands them to the private constructor only once every lookup has succeeded. If a lookup fails,
 * it builds the error from the resource name of the id it was checking.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class ViewBubblesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBubbles;

  @NonNull
  public final TypeTextView tvBubbles;

  @NonNull
  public final TypeTextView tvBubbles2;

  @NonNull
  public final TypeTextView tvCount;

  @NonNull
  public final TypeTextView tvTitle;

  /**
   * Declared as plain View, so any view class under this id satisfies it. The TypeTextView and
   * FrameLayout lookups instead cast implicitly, and a view of another class fails with a
   * ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final View vBubbles;

  private ViewBubblesBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBubbles,
      @NonNull TypeTextView tvBubbles, @NonNull TypeTextView tvBubbles2,
      @NonNull TypeTextView tvCount, @NonNull TypeTextView tvTitle, @NonNull View vBubbles) {
    this.rootView = rootView;
    this.flBubbles = flBubbles;
    this.tvBubbles = tvBubbles;
    this.tvBubbles2 = tvBubbles2;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.vBubbles = vBubbles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBubblesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is acceptable only because attachToParent is false, so addView is never called
    // on it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBubblesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attaching is requested, addView runs afterwards, so
    // bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.view_bubbles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBubblesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each assigns id first. For example, with flBubbles, tvBubbles
    // and tvBubbles2 present but tvCount missing, control breaks with id equal to R.id.tvCount.
    missingId: {
      id = R.id.flBubbles;
      FrameLayout flBubbles = ViewBindings.findChildViewById(rootView, id);
      if (flBubbles == null) {
        break missingId;
      }

      id = R.id.tvBubbles;
      TypeTextView tvBubbles = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbles == null) {
        break missingId;
      }

      id = R.id.tvBubbles2;
      TypeTextView tvBubbles2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBubbles2 == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TypeTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBubbles;
      View vBubbles = ViewBindings.findChildViewById(rootView, id);
      if (vBubbles == null) {
        break missingId;
      }

      // Argument order must match the constructor. Four TypeTextView parameters are adjacent, so a
      // mix-up among them would still compile.
      return new ViewBubblesBinding((LinearLayout) rootView, flBubbles, tvBubbles, tvBubbles2,
          tvCount, tvTitle, vBubbles);
    }
    // getResourceName turns the int id into its readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

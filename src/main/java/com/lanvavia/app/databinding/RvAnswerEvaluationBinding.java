/*
 * Holds typed references to an evaluation row rooted in a LinearLayout, with two parallel sets of
 * views for the useful and useless choices: an ImageView, a LinearLayout and a TypeTextView each.
 * inflate creates the view tree and hands it to bind. bind looks up all six children in a fixed
 * order and builds the binding only when every one is present. The first absent view ends the
 * search and is reported by name.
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

public final class RvAnswerEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUseful;

  @NonNull
  public final ImageView ivUseless;

  @NonNull
  public final LinearLayout llUseful;

  @NonNull
  public final LinearLayout llUseless;

  @NonNull
  public final TypeTextView tvUseful;

  @NonNull
  public final TypeTextView tvUseless;

  private RvAnswerEvaluationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUseful,
      @NonNull ImageView ivUseless, @NonNull LinearLayout llUseful, @NonNull LinearLayout llUseless,
      @NonNull TypeTextView tvUseful, @NonNull TypeTextView tvUseless) {
    this.rootView = rootView;
    this.ivUseful = ivUseful;
    this.ivUseless = ivUseless;
    this.llUseful = llUseful;
    this.llUseless = llUseless;
    this.tvUseful = tvUseful;
    this.tvUseless = tvUseless;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvAnswerEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvAnswerEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets parent provide layout params; addView is called only on request
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_answer_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvAnswerEvaluationBinding bind(@NonNull View rootView) {
    // id always holds the lookup tried last, so a break names the first missing view in the order
    // ivUseful, ivUseless, llUseful, llUseless, tvUseful, tvUseless. For example, if only tvUseful
    // is absent, the four earlier lookups succeed and the message names tvUseful.
    int id;
    missingId: {
      id = R.id.ivUseful;
      ImageView ivUseful = ViewBindings.findChildViewById(rootView, id);
      if (ivUseful == null) {
        break missingId;
      }

      id = R.id.ivUseless;
      ImageView ivUseless = ViewBindings.findChildViewById(rootView, id);
      if (ivUseless == null) {
        break missingId;
      }

      id = R.id.llUseful;
      LinearLayout llUseful = ViewBindings.findChildViewById(rootView, id);
      if (llUseful == null) {
        break missingId;
      }

      id = R.id.llUseless;
      LinearLayout llUseless = ViewBindings.findChildViewById(rootView, id);
      if (llUseless == null) {
        break missingId;
      }

      id = R.id.tvUseful;
      TypeTextView tvUseful = ViewBindings.findChildViewById(rootView, id);
      if (tvUseful == null) {
        break missingId;
      }

      id = R.id.tvUseless;
      TypeTextView tvUseless = ViewBindings.findChildViewById(rootView, id);
      if (tvUseless == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new RvAnswerEvaluationBinding((LinearLayout) rootView, ivUseful, ivUseless, llUseful,
          llUseless, tvUseful, tvUseless);
    }
    // Reached only through a break, and the NullPointerException carries the full resource name
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

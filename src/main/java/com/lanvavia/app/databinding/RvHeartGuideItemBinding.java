/*
 * Binds the rv_heart_guide_item layout, a LinearLayout root holding two text views and a line
 * view. inflate creates the layout, attaches it to the parent only on request, and passes the root
 * to bind. bind looks up tvIntro, tvSubTitle and vLine in that order. id is updated before each
 * lookup, so the first missing view is the one named in the NullPointerException. The binding is
 * built only when all three are found.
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
import com.telnotec.specialtext.SpecialTextView;

public final class RvHeartGuideItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpecialTextView tvIntro;

  @NonNull
  public final SpecialTextView tvSubTitle;

  @NonNull
  public final View vLine;

  private RvHeartGuideItemBinding(@NonNull LinearLayout rootView,
      @NonNull SpecialTextView tvIntro, @NonNull SpecialTextView tvSubTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvIntro = tvIntro;
    this.tvSubTitle = tvSubTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvHeartGuideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHeartGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the manual addView that follows needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rv_heart_guide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHeartGuideItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      // Lookups run in declaration order, so if both text views are missing, only the tvIntro id
      // is reported.
      id = R.id.tvIntro;
      SpecialTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      SpecialTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.vLine;
      // vLine is typed as a plain View, so any view class with this id passes the lookup.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new RvHeartGuideItemBinding((LinearLayout) rootView, tvIntro, tvSubTitle, vLine);
    }
    // Turns the first missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

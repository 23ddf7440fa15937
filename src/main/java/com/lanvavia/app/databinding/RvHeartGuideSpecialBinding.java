/*
 * Binds the rv_heart_guide_special layout, a LinearLayout root holding one title text view and two
 * further text views. inflate builds the layout, attaches it only on request, and then calls bind.
 * bind looks up tvHealTitle, tvIntro and tvSubTitle in that order. The first one not found stops
 * the search, and a NullPointerException names it. Otherwise the found views and the cast root are
 * packed into the binding.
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
import com.telnotec.specialtext.SpecialTextView;

public final class RvHeartGuideSpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypeTextView tvHealTitle;

  @NonNull
  public final SpecialTextView tvIntro;

  @NonNull
  public final SpecialTextView tvSubTitle;

  private RvHeartGuideSpecialBinding(@NonNull LinearLayout rootView,
      @NonNull TypeTextView tvHealTitle, @NonNull SpecialTextView tvIntro,
      @NonNull SpecialTextView tvSubTitle) {
    this.rootView = rootView;
    this.tvHealTitle = tvHealTitle;
    this.tvIntro = tvIntro;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvHeartGuideSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHeartGuideSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.rv_heart_guide_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHeartGuideSpecialBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id and report it.
    int id;
    missingId: {
      // The title is the first lookup. If it is absent, the error names it even when the other two
      // are missing as well.
      id = R.id.tvHealTitle;
      TypeTextView tvHealTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHealTitle == null) {
        break missingId;
      }

      // id must be reassigned before each lookup so that the message after a break points at the
      // view that failed.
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

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException.
      return new RvHeartGuideSpecialBinding((LinearLayout) rootView, tvHealTitle, tvIntro,
          tvSubTitle);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

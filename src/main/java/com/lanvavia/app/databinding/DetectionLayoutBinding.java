/*
 * Binds detection_layout to a holder for its list view, indicator and submit text. The root
 * NestedScrollView also serves as nsSelf. bind checks each required child in turn and throws a
 * NullPointerException with the resource name of the first one it cannot find; only then does it
 * build the holder. inflate supplies bind with a freshly inflated tree.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.xljc.DetectionListView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DetectionLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DetectionListView detListView;

  @NonNull
  public final NestedScrollView nsSelf;

  @NonNull
  public final MagicIndicator selfIndicator;

  @NonNull
  public final TypeTextView tvSubmit;

  private DetectionLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull DetectionListView detListView, @NonNull NestedScrollView nsSelf,
      @NonNull MagicIndicator selfIndicator, @NonNull TypeTextView tvSubmit) {
    this.rootView = rootView;
    this.detListView = detListView;
    this.nsSelf = nsSelf;
    this.selfIndicator = selfIndicator;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. addView attaches the root afterwards when the
    // flag is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.detection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectionLayoutBinding bind(@NonNull View rootView) {
    // Each missing view throws at once here instead of leaving a labeled block. The result is the
    // same kind of message, naming the first missing view.
    int id = R.id.detListView;
    DetectionListView detListView = ViewBindings.findChildViewById(rootView, id);
    if (detListView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // nsSelf is not looked up by id. It is the root cast to NestedScrollView, so nsSelf and
    // getRoot() are one object. The cast throws ClassCastException if the root is another class.
    // Because the cast comes after the detListView check, a missing detListView is reported before
    // a wrong root class.
    NestedScrollView nsSelf = (NestedScrollView) rootView;

    id = R.id.selfIndicator;
    MagicIndicator selfIndicator = ViewBindings.findChildViewById(rootView, id);
    if (selfIndicator == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tvSubmit;
    TypeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
    if (tvSubmit == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DetectionLayoutBinding((NestedScrollView) rootView, detListView, nsSelf,
        selfIndicator, tvSubmit);
  }
}

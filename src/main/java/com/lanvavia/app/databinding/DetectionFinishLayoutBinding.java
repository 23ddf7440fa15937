/*
 * Maps detection_finish_layout onto a holder of nine child views under a NestedScrollView root.
 * inflate turns the layout into a tree and passes it to bind. bind looks the children up one by
 * one in a fixed order inside a labeled block, and returns the holder only when all nine are
 * found. The id variable is updated before each lookup, so on the first miss it still names the
 * missing view. The code after the block turns that id into a NullPointerException message.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class DetectionFinishLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout relTip;

  @NonNull
  public final RelativeLayout rlUnit;

  /**
   * rvUnit is typed as CleverRecyclerView. findChildViewById casts to the type declared at the
   * call site, so a view of another class under this id fails with ClassCastException.
   */
  @NonNull
  public final CleverRecyclerView rvUnit;

  @NonNull
  public final TypeTextView tvContent3;

  @NonNull
  public final TypeTextView tvFinish1;

  @NonNull
  public final TypeTextView tvLook1;

  @NonNull
  public final TypeTextView tvTitle1;

  @NonNull
  public final TypeTextView tvTitle3;

  @NonNull
  public final View vLine;

  private DetectionFinishLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout relTip, @NonNull RelativeLayout rlUnit,
      @NonNull CleverRecyclerView rvUnit, @NonNull TypeTextView tvContent3,
      @NonNull TypeTextView tvFinish1, @NonNull TypeTextView tvLook1,
      @NonNull TypeTextView tvTitle1, @NonNull TypeTextView tvTitle3, @NonNull View vLine) {
    this.rootView = rootView;
    this.relTip = relTip;
    this.rlUnit = rlUnit;
    this.rvUnit = rvUnit;
    this.tvContent3 = tvContent3;
    this.tvFinish1 = tvFinish1;
    this.tvLook1 = tvLook1;
    this.tvTitle1 = tvTitle1;
    this.tvTitle3 = tvTitle3;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectionFinishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectionFinishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params at inflation. Attaching is left to the flag,
    // and a true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.detection_finish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectionFinishLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // For example, if both tvLook1 and tvTitle3 are missing, the lookups stop at tvLook1. Only
      // that name reaches the message, and tvTitle1, tvTitle3 and vLine are never searched.
      id = R.id.relTip;
      RelativeLayout relTip = ViewBindings.findChildViewById(rootView, id);
      if (relTip == null) {
        break missingId;
      }

      id = R.id.rlUnit;
      RelativeLayout rlUnit = ViewBindings.findChildViewById(rootView, id);
      if (rlUnit == null) {
        break missingId;
      }

      id = R.id.rvUnit;
      CleverRecyclerView rvUnit = ViewBindings.findChildViewById(rootView, id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.tvContent3;
      TypeTextView tvContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent3 == null) {
        break missingId;
      }

      id = R.id.tvFinish1;
      TypeTextView tvFinish1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish1 == null) {
        break missingId;
      }

      id = R.id.tvLook1;
      TypeTextView tvLook1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLook1 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TypeTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TypeTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast requires a NestedScrollView and
      // throws ClassCastException for any other class.
      return new DetectionFinishLayoutBinding((NestedScrollView) rootView, relTip, rlUnit, rvUnit,
          tvContent3, tvFinish1, tvLook1, tvTitle1, tvTitle3, vLine);
    }
    // Runs only after a break, since the block otherwise returns. getResourceName turns the
    // numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the single_text layout: a RelativeLayout root, also exposed as rlAlertMain, a LinearLayout
 * relList, a CleverRecyclerView rvList and a TypeTextView tvTitle. inflate inflates the layout
 * unattached, optionally adds it to the parent and then calls bind. bind searches relList, rvList
 * and tvTitle in that order and stops at the first one it cannot find.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class SingleTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout relList;

  @NonNull
  public final RelativeLayout rlAlertMain;

  @NonNull
  public final CleverRecyclerView rvList;

  @NonNull
  public final TypeTextView tvTitle;

  private SingleTextBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout relList,
      @NonNull RelativeLayout rlAlertMain, @NonNull CleverRecyclerView rvList,
      @NonNull TypeTextView tvTitle) {
    this.rootView = rootView;
    this.relList = relList;
    this.rlAlertMain = rlAlertMain;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation. Only the addView call that follows attaches the view, and
    // it requires a non-null parent.
    View root = inflater.inflate(R.layout.single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.relList;
      LinearLayout relList = ViewBindings.findChildViewById(rootView, id);
      if (relList == null) {
        break missingId;
      }

      // rlAlertMain is the root itself. The cast sits after the relList lookup, so a root that is
      // not a RelativeLayout throws ClassCastException only once relList has been found, before
      // rvList is searched.
      RelativeLayout rlAlertMain = (RelativeLayout) rootView;

      id = R.id.rvList;
      CleverRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TypeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and rlAlertMain are the same object, so getRoot() and rlAlertMain return one
      // view.
      return new SingleTextBinding((RelativeLayout) rootView, relList, rlAlertMain, rvList, tvTitle);
    }
    // For example, if relList and rvList are found but tvTitle is not, id is R.id.tvTitle and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

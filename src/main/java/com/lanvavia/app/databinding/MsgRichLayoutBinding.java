/*
 * Binds the msg_rich_layout layout: a LinearLayout root holding an EvaluationView and a
 * TypeTextView. Either inflate overload leads into bind, which looks up evaView and then tvRich.
 * bind throws on the first one absent, so the constructor always receives two non-null views.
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
import com.lanvavia.app.ui.view.message.EvaluationView;

public final class MsgRichLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EvaluationView evaView;

  @NonNull
  public final TypeTextView tvRich;

  private MsgRichLayoutBinding(@NonNull LinearLayout rootView, @NonNull EvaluationView evaView,
      @NonNull TypeTextView tvRich) {
    this.rootView = rootView;
    this.evaView = evaView;
    this.tvRich = tvRich;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgRichLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgRichLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens below. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.msg_rich_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgRichLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // to the error below with its id.
    int id;
    missingId: {
      id = R.id.evaView;
      // This is a generic lookup. A view with this id that is not an EvaluationView throws
      // ClassCastException on this assignment rather than taking the missing-view path.
      EvaluationView evaView = ViewBindings.findChildViewById(rootView, id);
      if (evaView == null) {
        break missingId;
      }

      id = R.id.tvRich;
      TypeTextView tvRich = ViewBindings.findChildViewById(rootView, id);
      if (tvRich == null) {
        break missingId;
      }

      // The root is cast last, after both children are confirmed present.
      return new MsgRichLayoutBinding((LinearLayout) rootView, evaView, tvRich);
    }
    // Example: if evaView exists but tvRich does not, id is R.id.tvRich, and the message ends with
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

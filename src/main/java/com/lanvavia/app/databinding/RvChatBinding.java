/*
 * Binds a chat row rooted in a LinearLayout, holding a MessageLayout and two TypeTextViews for the
 * load text and the time. inflate creates the tree from the rv_chat layout and calls bind. bind
 * requires all three children, checks them in the order msgView, tvLoadText, tvTime, and throws
 * naming the first one absent.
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
import com.lanvavia.app.ui.view.message.MessageLayout;

public final class RvChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MessageLayout msgView;

  @NonNull
  public final TypeTextView tvLoadText;

  @NonNull
  public final TypeTextView tvTime;

  private RvChatBinding(@NonNull LinearLayout rootView, @NonNull MessageLayout msgView,
      @NonNull TypeTextView tvLoadText, @NonNull TypeTextView tvTime) {
    this.rootView = rootView;
    this.msgView = msgView;
    this.tvLoadText = tvLoadText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so parent only supplies layout params; it is added below
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.rv_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.msgView;
      // The lookup result is cast to MessageLayout on assignment, so a view of another type with
      // this id fails with ClassCastException rather than being treated as missing.
      MessageLayout msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.tvLoadText;
      TypeTextView tvLoadText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TypeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new RvChatBinding((LinearLayout) rootView, msgView, tvLoadText, tvTime);
    }
    // The failing id is turned into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chat_layout layout, a FrameLayout root holding one RefreshRecyclerView. The inflate
 * overloads create the view and call bind, which looks up rvChat and returns the binding, or
 * throws a NullPointerException naming the rvChat resource when it is missing.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.telnotec.view.refreshlibrary.RefreshRecyclerView;

public final class ChatLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RefreshRecyclerView rvChat;

  private ChatLayoutBinding(@NonNull FrameLayout rootView, @NonNull RefreshRecyclerView rvChat) {
    this.rootView = rootView;
    this.rvChat = rvChat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; the explicit add happens below
    // only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.chat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // With a single child, the only id that can reach the error message is R.id.rvChat.
    missingId: {
      id = R.id.rvChat;
      RefreshRecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after rvChat has
      // been found.
      return new ChatLayoutBinding((FrameLayout) rootView, rvChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

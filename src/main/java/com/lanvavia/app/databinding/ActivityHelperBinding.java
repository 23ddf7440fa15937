/*
 * Binds the activity_helper layout, whose root is a LinearPracticeLayout. Eight views are looked
 * up below it: chatLayout, etInput, flInput, ivBack, ivBottom, ivTop, quickView and
 * rlBottomContent. inflate always inflates detached, adds the root to the given parent only when
 * asked, and then calls bind. bind checks each ID in declaration order and either throws naming
 * the first missing one or returns a binding whose fields are all non-null.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.message.ChatLayout;
import com.lanvavia.app.ui.view.message.QuickView;
import com.lanvavia.app.ui.view.practice.LinearPracticeLayout;

public final class ActivityHelperBinding implements ViewBinding {
  /**
   * Returned by getRoot with its own type, so callers need no cast. It is set only from the cast
   * at the end of bind.
   */
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout flInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final QuickView quickView;

  @NonNull
  public final RelativeLayout rlBottomContent;

  /**
   * Private, so bind is the only way to build one. Argument order must match the call in bind,
   * because three of them are ImageViews and a swap would still compile.
   */
  private ActivityHelperBinding(@NonNull LinearPracticeLayout rootView,
      @NonNull ChatLayout chatLayout, @NonNull EditText etInput, @NonNull FrameLayout flInput,
      @NonNull ImageView ivBack, @NonNull ImageView ivBottom, @NonNull ImageView ivTop,
      @NonNull QuickView quickView, @NonNull RelativeLayout rlBottomContent) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.etInput = etInput;
    this.flInput = flInput;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.quickView = quickView;
    this.rlBottomContent = rlBottomContent;
  }

  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view itself is returned and handed to bind. The
    // parent, if given, still lets the inflater build LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_helper, parent, false);
    // A true attachToParent with a null parent would throw here, since addView is called on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelperBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Leaving this labeled block by break skips the return and reaches the error path. Finishing
    // it normally always returns a binding.
    missingId: {
      id = R.id.chatLayout;
      // The result is cast to the local's type on assignment, so a view with this ID but of
      // another class throws ClassCastException instead of breaking out.
      ChatLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.flInput;
      FrameLayout flInput = ViewBindings.findChildViewById(rootView, id);
      if (flInput == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // ivBack, ivBottom and ivTop share one type and are told apart only by ID. The error message
      // therefore names which of the three is missing.
      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.quickView;
      QuickView quickView = ViewBindings.findChildViewById(rootView, id);
      if (quickView == null) {
        break missingId;
      }

      id = R.id.rlBottomContent;
      RelativeLayout rlBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomContent == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The root cast happens last, so missing views
      // are reported before a wrong root class.
      return new ActivityHelperBinding((LinearPracticeLayout) rootView, chatLayout, etInput,
          flInput, ivBack, ivBottom, ivTop, quickView, rlBottomContent);
    }
    // The message is the fixed prefix followed by the resource name, such as
    // com.lanvavia.app:id/etInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_feedback_detail layout into one object, with a public final
 * field for each of fourteen child views and a private LinearPracticeLayout root. Callers either
 * inflate the layout, which always ends in bind, or call bind on a view they already hold. bind
 * looks the views up by ID in a fixed order and stops at the first one not found, throwing with
 * that view's resource name. Only when every lookup succeeds does it cast the root and build the
 * binding, so every field is non-null for the object's whole life.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;
import com.lanvavia.app.ui.view.commview.BaseTitleBar;
import com.lanvavia.app.ui.view.practice.LinearPracticeLayout;
import com.telnotec.view.crvlibrary.CleverRecyclerView;

public final class ActivityFeedbackDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type matches the cast in bind, so a layout
   * whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearPracticeLayout rootView;

  @NonNull
  public final EditText etMyReply;

  @NonNull
  public final LinearLayout linCount;

  @NonNull
  public final LinearLayout linReply;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout relAnnex;

  @NonNull
  public final RelativeLayout relContact;

  @NonNull
  public final CleverRecyclerView rvImg;

  @NonNull
  public final CleverRecyclerView rvReply;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TypeTextView tvContact;

  @NonNull
  public final TypeTextView tvContactText;

  @NonNull
  public final TypeTextView tvContent;

  @NonNull
  public final TypeTextView tvSubmit;

  @NonNull
  public final TypeTextView tvType;

  /**
   * Private, so bind is the only way to build one. It receives views that bind has already checked
   * for null, and it performs no checks of its own.
   */
  private ActivityFeedbackDetailBinding(@NonNull LinearPracticeLayout rootView,
      @NonNull EditText etMyReply, @NonNull LinearLayout linCount, @NonNull LinearLayout linReply,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout relAnnex,
      @NonNull RelativeLayout relContact, @NonNull CleverRecyclerView rvImg,
      @NonNull CleverRecyclerView rvReply, @NonNull BaseTitleBar titleBar,
      @NonNull TypeTextView tvContact, @NonNull TypeTextView tvContactText,
      @NonNull TypeTextView tvContent, @NonNull TypeTextView tvSubmit,
      @NonNull TypeTextView tvType) {
    this.rootView = rootView;
    this.etMyReply = etMyReply;
    this.linCount = linCount;
    this.linReply = linReply;
    this.llContent = llContent;
    this.relAnnex = relAnnex;
    this.relContact = relContact;
    this.rvImg = rvImg;
    this.rvReply = rvReply;
    this.titleBar = titleBar;
    this.tvContact = tvContact;
    this.tvContactText = tvContactText;
    this.tvContent = tvContent;
    this.tvSubmit = tvSubmit;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearPracticeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back unattached, and no parent supplies
    // LayoutParams for its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the inflated view, but bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent
    // for parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Every path that finishes this block normally ends at the return, so the code after the
    // closing brace runs only when a break found a missing view.
    missingId: {
      id = R.id.etMyReply;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself. Its generic
      // result takes the type of the local it is assigned to.
      EditText etMyReply = ViewBindings.findChildViewById(rootView, id);
      if (etMyReply == null) {
        break missingId;
      }

      id = R.id.linCount;
      LinearLayout linCount = ViewBindings.findChildViewById(rootView, id);
      if (linCount == null) {
        break missingId;
      }

      id = R.id.linReply;
      LinearLayout linReply = ViewBindings.findChildViewById(rootView, id);
      if (linReply == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.relAnnex;
      RelativeLayout relAnnex = ViewBindings.findChildViewById(rootView, id);
      if (relAnnex == null) {
        break missingId;
      }

      id = R.id.relContact;
      RelativeLayout relContact = ViewBindings.findChildViewById(rootView, id);
      if (relContact == null) {
        break missingId;
      }

      id = R.id.rvImg;
      CleverRecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.rvReply;
      CleverRecyclerView rvReply = ViewBindings.findChildViewById(rootView, id);
      if (rvReply == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvContact;
      TypeTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvContactText;
      TypeTextView tvContactText = ViewBindings.findChildViewById(rootView, id);
      if (tvContactText == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TypeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TypeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Order decides the message. For example, with both tvSubmit and tvType missing, the block
      // exits at tvSubmit and tvType is never looked up.
      id = R.id.tvType;
      TypeTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, so a missing view is reported
      // before a wrong root type would be.
      return new ActivityFeedbackDetailBinding((LinearPracticeLayout) rootView, etMyReply, linCount,
          linReply, llContent, relAnnex, relContact, rvImg, rvReply, titleBar, tvContact,
          tvContactText, tvContent, tvSubmit, tvType);
    }
    // getResourceName turns the numeric ID into its full name for the message, such as
    // com.lanvavia.app:id/tvType.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case, and the message names only the first missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the item_template layout, whose root is a FrameLayout holding a LinearLayout
 * and five TypeTextViews for add, edit, name, time and use. The inflate overloads create the tree
 * from R.layout.item_template and pass its root to bind. bind looks up the children by id,
 * checking flAddTemplate first, and throws naming the first absent one. flRoot is the root view
 * itself rather than a looked-up child, so getRoot and flRoot return the same object.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public final class ItemTemplateBinding implements ViewBinding {
  /**
   * The same instance as flRoot, stored under both names by bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TypeTextView flAddTemplate;

  /**
   * Never looked up by id: bind assigns the root view itself, so this view cannot be reported as
   * missing.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout linTemplate;

  @NonNull
  public final TypeTextView tvEdit;

  @NonNull
  public final TypeTextView tvName;

  @NonNull
  public final TypeTextView tvTime;

  @NonNull
  public final TypeTextView tvUse;

  private ItemTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull TypeTextView flAddTemplate, @NonNull FrameLayout flRoot,
      @NonNull LinearLayout linTemplate, @NonNull TypeTextView tvEdit, @NonNull TypeTextView tvName,
      @NonNull TypeTextView tvTime, @NonNull TypeTextView tvUse) {
    this.rootView = rootView;
    this.flAddTemplate = flAddTemplate;
    this.flRoot = flRoot;
    this.linTemplate = linTemplate;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root whose layout_ attributes stay unresolved until it is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.item_template, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // A break out of this block means a lookup failed, and id then holds the id that was being
    // looked up.
    missingId: {
      // flAddTemplate is checked first, so if it is missing it is the view reported, even when
      // later views are missing too.
      id = R.id.flAddTemplate;
      TypeTextView flAddTemplate = ViewBindings.findChildViewById(rootView, id);
      if (flAddTemplate == null) {
        break missingId;
      }

      // Taken from the root instead of being looked up; a root that is not a FrameLayout fails
      // with ClassCastException here, before the remaining lookups.
      FrameLayout flRoot = (FrameLayout) rootView;

      // The remaining lookups run in the order linTemplate, tvEdit, tvName, tvTime, tvUse, and the
      // first absent one is reported.
      id = R.id.linTemplate;
      LinearLayout linTemplate = ViewBindings.findChildViewById(rootView, id);
      if (linTemplate == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TypeTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvName;
      TypeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TypeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TypeTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as flRoot.
      return new ItemTemplateBinding((FrameLayout) rootView, flAddTemplate, flRoot, linTemplate,
          tvEdit, tvName, tvTime, tvUse);
    }
    // getResourceName gives the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

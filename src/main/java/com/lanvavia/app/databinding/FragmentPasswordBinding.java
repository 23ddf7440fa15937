/*
 * Binds the fragment_password layout: a RelativeLayout root with nine required children, among
 * them two EditTexts, one ImageView, two LinearLayouts and four TypeTextViews. The inflate
 * overloads create the tree, and bind validates it. bind fills the fields in declaration order,
 * then hands them to the private constructor. A layout lacking any of the nine ids cannot produce
 * a binding at all; it fails in bind with a NullPointerException carrying the resource name of the
 * earliest missing id.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

@SuppressWarnings("unchecked") public final class FragmentPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TypeTextView tvAreaCode;

  @NonNull
  public final TypeTextView tvForget;

  @NonNull
  public final TypeTextView tvLogin;

  @NonNull
  public final TypeTextView tvPwd;

  /**
   * Private, so no binding exists with an unresolved view. The nine children are stored exactly as
   * bind found them.
   */
  private FragmentPasswordBinding(@NonNull RelativeLayout rootView, @NonNull EditText etPassword,
      @NonNull EditText etPhone, @NonNull ImageView ivPwd, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llPhone, @NonNull TypeTextView tvAreaCode,
      @NonNull TypeTextView tvForget, @NonNull TypeTextView tvLogin, @NonNull TypeTextView tvPwd) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivPwd = ivPwd;
    this.llCode = llCode;
    this.llPhone = llPhone;
    this.tvAreaCode = tvAreaCode;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
    this.tvPwd = tvPwd;
  }

  /**
   * Overrides the View-typed getRoot with RelativeLayout, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. The root's XML layout params are
   * therefore ignored until the caller adds the view to a container.
   */
  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the value passed to bind is always the
    // inflated layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_password, parent, false);
    // addView on a null parent throws. attachToParent may be true only when parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Nine lookups run in declaration order, and the first miss ends the search. If only tvForget
    // and tvPwd are missing, the break happens with id set to R.id.tvForget, and tvPwd is never
    // looked up.
    missingId: {
      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivPwd;
      ImageView ivPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivPwd == null) {
        break missingId;
      }

      id = R.id.llCode;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TypeTextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvForget;
      TypeTextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TypeTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvPwd;
      TypeTextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout. A different root type throws
      // ClassCastException here, even though every child was found.
      return new FragmentPasswordBinding((RelativeLayout) rootView, etPassword, etPhone, ivPwd,
          llCode, llPhone, tvAreaCode, tvForget, tvLogin, tvPwd);
    }
    // The full resource name, such as the package-qualified id entry, makes the message point at
    // the exact view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_code layout and holds direct references to its root LinearLayout and six
 * required child views, so callers need no repeated view lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind resolves every child by id and throws a NullPointerException
 * naming the first id it cannot find. Instances come only from bind, and every field is fixed once
 * constructed.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

@SuppressWarnings("unchecked") public final class FragmentCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TypeTextView tvAreaCode;

  @NonNull
  public final TypeTextView tvGetCode;

  @NonNull
  public final TypeTextView tvLogin;

  @NonNull
  public final View vLine;

  /**
   * Private, so a binding can exist only after bind has found every view. Each argument is stored
   * as given, and nothing is checked again here.
   */
  private FragmentCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull TypeTextView tvAreaCode,
      @NonNull TypeTextView tvGetCode, @NonNull TypeTextView tvLogin, @NonNull View vLine) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.tvAreaCode = tvAreaCode;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.vLine = vLine;
  }

  /**
   * Narrows the return type from View to LinearLayout, so callers can use layout methods on the
   * root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes from the XML are dropped. The returned view is left unattached.
   */
  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because attaching here would make the inflater return
    // the parent instead of the layout root. The parent still supplies matching layout params, and
    // the attach happens by hand below.
    View root = inflater.inflate(R.layout.fragment_code, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise addView
    // fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // Lookups run in a fixed order and stop at the first miss. With both etCode and etPhone
    // absent, the error names etCode, because it is checked first.
    missingId: {
      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tvAreaCode;
      TypeTextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TypeTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TypeTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new FragmentCodeBinding((LinearLayout) rootView, etCode, etPhone, tvAreaCode,
          tvGetCode, tvLogin, vLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

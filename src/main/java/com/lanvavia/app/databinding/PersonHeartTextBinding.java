/*
 * Declares the data-binding type for the person_heart_text layout, exposing one TypeTextView and a
 * bindable String item. Instances are obtained through ViewDataBinding.inflateInternal or its
 * static bind with this layout id, not by constructing this abstract class directly. setItem is
 * left abstract, and getItem reads the shared mItem field. The non-deprecated inflate and bind
 * overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which take an
 * explicit component.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

public abstract class PersonHeartTextBinding extends ViewDataBinding {
  @NonNull
  public final TypeTextView tvNothing;

  @Bindable
  protected String mItem;

  /**
   * _localFieldCount is handed on to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  protected PersonHeartTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypeTextView tvNothing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNothing = tvNothing;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static PersonHeartTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the plain view-binding classes, attachToRoot is passed straight through, so the
    // inflater performs any attach itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonHeartTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonHeartTextBinding>inflateInternal(inflater, R.layout.person_heart_text, root, attachToRoot, component);
  }

  @NonNull
  public static PersonHeartTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonHeartTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersonHeartTextBinding>inflateInternal(inflater, R.layout.person_heart_text, null, false, component);
  }

  public static PersonHeartTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonHeartTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind is keyed by this layout id and returns the ViewDataBinding base type, hence
    // the cast.
    return (PersonHeartTextBinding)bind(component, view, R.layout.person_heart_text);
  }
}

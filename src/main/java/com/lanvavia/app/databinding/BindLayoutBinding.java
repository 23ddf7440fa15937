/*
 * Declares the data-binding type for the bind_layout layout, with one bindable variable, item, of
 * type UserEntity. The inflate and bind overloads without a component pass the default binding
 * component on to the deprecated overloads that take one. Those overloads let ViewDataBinding
 * inflate or bind R.layout.bind_layout and return the result as this type. Setting the variable is
 * left to a subclass.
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
import com.lanvavia.app.model.UserEntity;

public abstract class BindLayoutBinding extends ViewDataBinding {
  /**
   * Current value of the item variable, written by the subclass's setItem and read by getItem; it
   * may be null.
   */
  @Bindable
  protected UserEntity mItem;

  protected BindLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable UserEntity item);

  @Nullable
  public UserEntity getItem() {
    return mItem;
  }

  @NonNull
  public static BindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.bind_layout and creates the binding for it, attaching to
    // root only when attachToRoot is true.
    return ViewDataBinding.<BindLayoutBinding>inflateInternal(inflater, R.layout.bind_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BindLayoutBinding>inflateInternal(inflater, R.layout.bind_layout, null, false, component);
  }

  @NonNull
  public static BindLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BindLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of bind_layout; the cast assumes the view was inflated from
    // that layout.
    return (BindLayoutBinding)bind(component, view, R.layout.bind_layout);
  }
}

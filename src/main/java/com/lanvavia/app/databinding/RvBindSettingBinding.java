/*
 * Declares the data-bound contract for the setting row: a required TypeTextView tvSetting and a
 * bindable String item that a concrete subclass must apply through setItem. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the variants that take
 * one. Those variants give the rv_bind_setting layout id to ViewDataBinding, so the framework
 * creates the matching implementation.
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

public abstract class RvBindSettingBinding extends ViewDataBinding {
  @NonNull
  public final TypeTextView tvSetting;

  @Bindable
  protected String mItem;

  protected RvBindSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypeTextView tvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSetting = tvSetting;
  }

  public abstract void setItem(@Nullable String Item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static RvBindSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvBindSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding registered for this layout id; the generic type argument
    // fixes the return type, with no check at compile time.
    return ViewDataBinding.<RvBindSettingBinding>inflateInternal(inflater, R.layout.rv_bind_setting, root, attachToRoot, component);
  }

  @NonNull
  public static RvBindSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvBindSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false returns a view tree that is not attached, for callers that add
    // it themselves.
    return ViewDataBinding.<RvBindSettingBinding>inflateInternal(inflater, R.layout.rv_bind_setting, null, false, component);
  }

  @NonNull
  public static RvBindSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvBindSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework matches the view's layout tag against rv_bind_setting to choose the binding
    // class.
    return (RvBindSettingBinding)bind(component, view, R.layout.rv_bind_setting);
  }
}

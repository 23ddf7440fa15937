/*
 * Declares the data-binding contract for the rv_temp_hint layout: one bindable ResourcesEntity
 * variable, item, plus static factories. The inflate and bind overloads that take no component
 * fall through to the default component from DataBindingUtil. From there they reach
 * ViewDataBinding.inflateInternal or bind with the layout id, which return the concrete subclass
 * that implements setItem.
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
import com.lanvavia.app.model.ResourcesEntity;

public abstract class RvTempHintBinding extends ViewDataBinding {
  /**
   * Last value passed to setItem, read back by getItem and by the binding pass that pushes it into
   * the views; it is null until setItem is called.
   */
  @Bindable
  protected ResourcesEntity mItem;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks;
   * RvTempHintBindingImpl passes 0.
   */
  protected RvTempHintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable ResourcesEntity item);

  @Nullable
  public ResourcesEntity getItem() {
    return mItem;
  }

  @NonNull
  public static RvTempHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rv_temp_hint, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RvTempHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the inflated view to this binding type; the generic type argument fixes
    // the return type so no cast is written here.
    return ViewDataBinding.<RvTempHintBinding>inflateInternal(inflater, R.layout.rv_temp_hint, root, attachToRoot, component);
  }

  @NonNull
  public static RvTempHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.rv_temp_hint, null, false, component)
   */
  @NonNull
  @Deprecated
  public static RvTempHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvTempHintBinding>inflateInternal(inflater, R.layout.rv_temp_hint, null, false, component);
  }

  public static RvTempHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RvTempHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for the given layout id; the cast holds only when view is
    // the root of an rv_temp_hint layout.
    return (RvTempHintBinding)bind(component, view, R.layout.rv_temp_hint);
  }
}

/*
 * Declares the data-bound contract for the date-week layout: a bindable String item that a
 * subclass sets through setItem, with no view references held here. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the variants that take one.
 * Those variants give the rv_date_week layout id to ViewDataBinding, so the framework returns the
 * implementation registered for it.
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

public abstract class RvDateWeekBinding extends ViewDataBinding {
  @Bindable
  protected String mItem;

  /**
   * Only forwards to ViewDataBinding; _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected RvDateWeekBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable String Item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static RvDateWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvDateWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the binding class registered for this layout id and returns it typed
    // as RvDateWeekBinding.
    return ViewDataBinding.<RvDateWeekBinding>inflateInternal(inflater, R.layout.rv_date_week, root, attachToRoot, component);
  }

  @NonNull
  public static RvDateWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvDateWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false returns a view tree that is not attached, for callers that add
    // it themselves.
    return ViewDataBinding.<RvDateWeekBinding>inflateInternal(inflater, R.layout.rv_date_week, null, false, component);
  }

  @NonNull
  public static RvDateWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvDateWeekBinding bind(@NonNull View view, @Nullable Object component) {
    // The framework matches the view's layout tag against rv_date_week to choose the binding
    // class.
    return (RvDateWeekBinding)bind(component, view, R.layout.rv_date_week);
  }
}

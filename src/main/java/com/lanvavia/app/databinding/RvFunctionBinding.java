/*
 * Declares the data-binding type for the rv_function layout. It exposes the title view, holds the
 * current item string, and offers static factories that inflate or bind that layout. Each factory
 * without a component argument passes DataBindingUtil's default component to the overload that
 * takes one. That overload hands R.layout.rv_function to the ViewDataBinding base. The concrete
 * subclass decides how setItem records the value and refreshes the title.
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

public abstract class RvFunctionBinding extends ViewDataBinding {
  @NonNull
  public final TypeTextView tvTitle;

  /**
   * Current item text, returned by getItem and written by the subclass's setItem. It is marked
   * bindable so property-change listeners can observe it.
   */
  @Bindable
  protected String mItem;

  protected RvFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TypeTextView tvTitle) {
    // The local field count tells the base how many observable fields it tracks. tvTitle arrives
    // already resolved from the subclass's mapped view array.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static RvFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so both inflate paths end in the same internal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvFunctionBinding>inflateInternal(inflater, R.layout.rv_function, root, attachToRoot, component);
  }

  @NonNull
  public static RvFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach set to false, so the returned root is detached and the
    // caller must add it to a container.
    return ViewDataBinding.<RvFunctionBinding>inflateInternal(inflater, R.layout.rv_function, null, false, component);
  }

  @NonNull
  public static RvFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for this view and the rv_function layout id, and the result
    // is cast to this type.
    return (RvFunctionBinding)bind(component, view, R.layout.rv_function);
  }
}

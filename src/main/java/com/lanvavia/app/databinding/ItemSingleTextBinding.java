/*
 * Binding for the item_single_text layout: it holds the root LinearLayout, a TypeTextView and one
 * bindable String, mItem. The static inflate and bind factories all pass R.layout.item_single_text
 * to the ViewDataBinding base class, which builds the concrete binding. A concrete subclass
 * implements setItem to store the value and schedule the text refresh, and getItem reads the
 * stored value back.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvavia.app.R;
import com.lanvavia.app.ui.view.TypeTextView;

@SuppressWarnings("unchecked")
public abstract class ItemSingleTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout relRoot;

  @NonNull
  public final TypeTextView tvText;

  /**
   * Written only through setItem in the subclass, which also marks it dirty so the next binding
   * pass copies it into tvText.
   */
  @Bindable
  protected String mItem;

  protected ItemSingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout relRoot, TypeTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relRoot = relRoot;
    this.tvText = tvText;
  }

  /**
   * Implementations must store the value in mItem and request a rebind; on its own, assigning the
   * field never updates the view.
   */
  public abstract void setItem(@Nullable String Item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; the deprecated overload below does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater, so a non-null root supplies layout params even
    // when attachToRoot is false.
    return ViewDataBinding.<ItemSingleTextBinding>inflateInternal(inflater, R.layout.item_single_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout_ attributes are not resolved until a caller adds it
    // somewhere.
    return ViewDataBinding.<ItemSingleTextBinding>inflateInternal(inflater, R.layout.item_single_text, null, false, component);
  }

  public static ItemSingleTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSingleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_single_text, or the cast on the returned
    // binding fails.
    return (ItemSingleTextBinding)bind(component, view, R.layout.item_single_text);
  }
}

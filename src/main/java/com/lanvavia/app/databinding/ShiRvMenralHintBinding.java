/*
 * Abstract data-binding class for the shi_rv_menral_hint layout, exposing one CardView, cdGrade.
 * Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id, and the result is cast to this type. ShiRvMenralHintBindingImpl extends it as the
 * concrete binding. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads that take the component as Object.
 */
package com.lanvavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvavia.app.R;

public abstract class ShiRvMenralHintBinding extends ViewDataBinding {
  @NonNull
  public final CardView cdGrade;

  protected ShiRvMenralHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cdGrade) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the subclass constructor, which passes the CardView it mapped from the
    // inflated tree.
    this.cdGrade = cdGrade;
  }

  @NonNull
  public static ShiRvMenralHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not supply one. Attaching follows
    // attachToRoot, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ShiRvMenralHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShiRvMenralHintBinding>inflateInternal(inflater, R.layout.shi_rv_menral_hint, root, attachToRoot, component);
  }

  @NonNull
  public static ShiRvMenralHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ShiRvMenralHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root comes back detached.
    return ViewDataBinding.<ShiRvMenralHintBinding>inflateInternal(inflater, R.layout.shi_rv_menral_hint, null, false, component);
  }

  public static ShiRvMenralHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ShiRvMenralHintBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout's id to ViewDataBinding.bind and casts the returned binding
    // to this type.
    return (ShiRvMenralHintBinding)bind(component, view, R.layout.shi_rv_menral_hint);
  }
}

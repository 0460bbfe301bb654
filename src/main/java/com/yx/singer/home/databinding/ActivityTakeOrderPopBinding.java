/*
 * Abstract data binding for activity_take_order_pop; its static factories create a binding or
 * attach one to an existing view. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and every bind overload ends in ViewDataBinding.bind. The concrete class is
 * therefore chosen from the layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yx.singer.home.R;

/**
 * Data binding base for activity_take_order_pop. The layout is an empty host for the order popup,
 * so there are no view fields and no variables.
 */
public abstract class ActivityTakeOrderPopBinding extends ViewDataBinding {
  protected ActivityTakeOrderPopBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // A local field count of 0 is expected here, because the layout declares no variables.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityTakeOrderPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeOrderPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTakeOrderPopBinding>inflateInternal(inflater, R.layout.activity_take_order_pop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTakeOrderPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root receives no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeOrderPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTakeOrderPopBinding>inflateInternal(inflater, R.layout.activity_take_order_pop, null, false, component);
  }

  @NonNull
  public static ActivityTakeOrderPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakeOrderPopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_take_order_pop. The cast relies on the implementation
    // that is looked up for that layout id.
    return (ActivityTakeOrderPopBinding)bind(component, view, R.layout.activity_take_order_pop);
  }
}

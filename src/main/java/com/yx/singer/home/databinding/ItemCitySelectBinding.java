/*
 * Declares the data-binding base for the item_city_select layout: four public view fields set by
 * the constructor, plus static factories that inflate or bind that layout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the layout id. The non-deprecated overloads supply
 * DataBindingUtil's default component, and the library returns the concrete subclass. This class
 * exposes no variable setters.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yx.singer.home.R;

public abstract class ItemCitySelectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutName;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewLine;

  /**
   * _localFieldCount is the number of observable fields the binding watches; it is passed
   * unchanged to ViewDataBinding.
   */
  protected ItemCitySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutName, TextView tvIndex, TextView tvName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutName = layoutName;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout, creates the matching binding, and the generic type
    // parameter types the result.
    return ViewDataBinding.<ItemCitySelectBinding>inflateInternal(inflater, R.layout.item_city_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCitySelectBinding>inflateInternal(inflater, R.layout.item_city_select, null, false, component);
  }

  public static ItemCitySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCitySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind is ViewDataBinding's static helper, which returns a ViewDataBinding,
    // hence the cast to this type.
    return (ItemCitySelectBinding)bind(component, view, R.layout.item_city_select);
  }
}

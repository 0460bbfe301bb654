/*
 * Declares the data-binding base for the item_integral layout, with four views including a
 * ShapeView and one bindable IntegralBeanDto variable. setItem is left for the concrete subclass
 * to implement. getItem returns whatever mItem currently holds, which is null before any set.
 * Every inflate and bind overload targets the item_integral layout id. They supply
 * DataBindingUtil's default component unless one is given.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeView;
import com.yx.singer.home.R;
import com.yx.singer.home.bean.IntegralBeanDto;

public abstract class ItemIntegralBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final ShapeView viewPot;

  @Bindable
  protected IntegralBeanDto mItem;

  /**
   * Only views are taken here; mItem starts null and is filled later through setItem.
   */
  protected ItemIntegralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView2, TextView tvIndex, TextView tvIntegral, ShapeView viewPot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView2 = textView2;
    this.tvIndex = tvIndex;
    this.tvIntegral = tvIntegral;
    this.viewPot = viewPot;
  }

  public abstract void setItem(@Nullable IntegralBeanDto item);

  @Nullable
  public IntegralBeanDto getItem() {
    return mItem;
  }

  @NonNull
  public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIntegralBinding>inflateInternal(inflater, R.layout.item_integral, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller receives a detached root and must add it to
    // a container itself.
    return ViewDataBinding.<ItemIntegralBinding>inflateInternal(inflater, R.layout.item_integral, null, false, component);
  }

  public static ItemIntegralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIntegralBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIntegralBinding)bind(component, view, R.layout.item_integral);
  }
}

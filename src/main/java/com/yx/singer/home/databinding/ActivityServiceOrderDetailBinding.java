/*
 * Abstract data-binding class for the service order detail screen: two layouts and three text
 * views are exposed as final fields, and an OrderBean kept in mItem feeds the layout's binding
 * expressions. Every factory inflates or binds R.layout.activity_service_order_detail through
 * ViewDataBinding. The overloads without a component supply DataBindingUtil.getDefaultComponent().
 * A subclass receives the captured views, passes them up through the protected constructor and
 * implements setItem to store the item and schedule a rebind.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yx.singer.home.R;
import com.yx.singer.home.bean.OrderBean;

public abstract class ActivityServiceOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat layoutCustomer;

  @NonNull
  public final LinearLayoutCompat layoutPhone;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds whatever setItem last stored; null until then, and getItem returns it unchanged.
   */
  @Bindable
  protected OrderBean mItem;

  /**
   * The field order here fixes which captured view each subclass must pass for each field.
   */
  protected ActivityServiceOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat layoutCustomer, LinearLayoutCompat layoutPhone,
      TextView tvPhone, TextView tvStatus, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCustomer = layoutCustomer;
    this.layoutPhone = layoutPhone;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  public abstract void setItem(@Nullable OrderBean item);

  @Nullable
  public OrderBean getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityServiceOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Even with attachToRoot false, a non-null root still supplies the layout params for the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it; the cast
    // assumes that binding is of this class.
    return ViewDataBinding.<ActivityServiceOrderDetailBinding>inflateInternal(inflater, R.layout.activity_service_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and built without parent layout params.
    return ViewDataBinding.<ActivityServiceOrderDetailBinding>inflateInternal(inflater, R.layout.activity_service_order_detail, null, false, component);
  }

  @NonNull
  public static ActivityServiceOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout; a binding of any other class fails the cast.
    return (ActivityServiceOrderDetailBinding)bind(component, view, R.layout.activity_service_order_detail);
  }
}

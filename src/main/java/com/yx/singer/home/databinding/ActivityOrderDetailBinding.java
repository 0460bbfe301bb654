/*
 * Abstract data-binding class for the order detail screen: ten views are exposed as final fields,
 * and an OrderBean is kept in mItem for the layout's binding expressions. Every factory goes
 * through ViewDataBinding with R.layout.activity_order_detail. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). Subclasses such as ActivityOrderDetailBindingImpl
 * pass the captured views up through the protected constructor and implement setItem.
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

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat layoutPhone;

  @NonNull
  public final LinearLayoutCompat layoutService;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvResetPush;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServicePerson;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * Last value handed to setItem; it is null until one is set, and getItem returns it unchanged.
   */
  @Bindable
  protected OrderBean mItem;

  /**
   * _localFieldCount is the number of observed local fields handed to ViewDataBinding;
   * ActivityOrderDetailBindingImpl passes 0.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat layoutPhone, LinearLayoutCompat layoutService, TextView tvCancelOrder,
      TextView tvCommit, TextView tvContact, TextView tvResetPush, TextView tvServiceName,
      TextView tvServicePerson, TextView tvStatus, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPhone = layoutPhone;
    this.layoutService = layoutService;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCommit = tvCommit;
    this.tvContact = tvContact;
    this.tvResetPush = tvResetPush;
    this.tvServiceName = tvServiceName;
    this.tvServicePerson = tvServicePerson;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  /**
   * ActivityOrderDetailBindingImpl stores the item, marks it dirty and schedules a rebind instead
   * of updating views at once.
   */
  public abstract void setItem(@Nullable OrderBean item);

  @Nullable
  public OrderBean getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: root supplies layout params even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it; the cast
    // assumes that layout maps to this class.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent-derived layout
    // params.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind resolves the binding for an already inflated view of this layout;
    // a view from any other layout makes the cast fail.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}

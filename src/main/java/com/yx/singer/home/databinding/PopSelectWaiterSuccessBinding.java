/*
 * Declares the binding for the pop_select_waiter_success layout: six view references plus a
 * bindable mItem, with the concrete subclass supplying setItem and the rebinding. Every inflate
 * and bind factory ends in ViewDataBinding.inflateInternal or bind with that same layout id. When
 * the caller passes no component, the factory fills in DataBindingUtil's default one. Callers get
 * a binding from one of the factories and then call setItem; getItem returns whatever was set
 * last.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yx.singer.home.R;
import com.yx.singer.home.bean.OrderServiceUser;

/**
 * Data binding base for pop_select_waiter_success. mItem is the service user the customer has just
 * chosen.
 */
public abstract class PopSelectWaiterSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvLookInfo;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTime;

  /**
   * Changed only through setItem. Null until the popup binds the chosen user.
   */
  @Bindable
  protected OrderServiceUser mItem;

  /**
   * The subclass passes the views it found in the inflated layout. _localFieldCount is how many
   * observable fields it watches, which is 0 for the subclass below.
   */
  protected PopSelectWaiterSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView tvAddress, TextView tvContact,
      TextView tvLookInfo, TextView tvPhone, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvAddress = tvAddress;
    this.tvContact = tvContact;
    this.tvLookInfo = tvLookInfo;
    this.tvPhone = tvPhone;
    this.tvTime = tvTime;
  }

  /**
   * Implementations store the item and schedule a rebind. Null is accepted.
   */
  public abstract void setItem(@Nullable OrderServiceUser item);

  @Nullable
  public OrderServiceUser getItem() {
    return mItem;
  }

  @NonNull
  public static PopSelectWaiterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectWaiterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<PopSelectWaiterSuccessBinding>inflateInternal(inflater, R.layout.pop_select_waiter_success, root, attachToRoot, component);
  }

  @NonNull
  public static PopSelectWaiterSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectWaiterSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root is inflated without parent layout parameters and is
    // not attached.
    return ViewDataBinding.<PopSelectWaiterSuccessBinding>inflateInternal(inflater, R.layout.pop_select_waiter_success, null, false, component);
  }

  @NonNull
  public static PopSelectWaiterSuccessBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectWaiterSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of pop_select_waiter_success, because bind picks the implementation by that
    // layout id.
    return (PopSelectWaiterSuccessBinding)bind(component, view, R.layout.pop_select_waiter_success);
  }
}

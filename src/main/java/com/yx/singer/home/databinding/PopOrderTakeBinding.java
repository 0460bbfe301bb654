/*
 * Abstract binding for pop_order_take with the close icon, the cancel and contact labels, the time
 * label and the order item. The generated subclass passes those four views into the constructor
 * and implements setItem. All inflate and bind overloads target the pop_order_take layout id, and
 * those without a component argument use DataBindingUtil.getDefaultComponent().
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
import com.yx.singer.home.bean.ServiceOrderBean;

/**
 * Data binding base for pop_order_take, the popup a service user gets for a new order. mItem is
 * that order.
 */
public abstract class PopOrderTakeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvTime;

  /**
   * Changed only through setItem; the popup reads it back with getItem.
   */
  @Bindable
  protected ServiceOrderBean mItem;

  /**
   * Fields are final, so each binding is tied to the four views found when it was created; the
   * local field count goes to ViewDataBinding unchanged.
   */
  protected PopOrderTakeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvCancelOrder, TextView tvContact, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCancelOrder = tvCancelOrder;
    this.tvContact = tvContact;
    this.tvTime = tvTime;
  }

  public abstract void setItem(@Nullable ServiceOrderBean item);

  @Nullable
  public ServiceOrderBean getItem() {
    // Gives back the same ServiceOrderBean reference that setItem stored, or null if none was set.
    return mItem;
  }

  @NonNull
  public static PopOrderTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopOrderTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root argument is only used for layout parameters of the popup
    // view.
    return ViewDataBinding.<PopOrderTakeBinding>inflateInternal(inflater, R.layout.pop_order_take, root, attachToRoot, component);
  }

  @NonNull
  public static PopOrderTakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopOrderTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view is not attached anywhere.
    return ViewDataBinding.<PopOrderTakeBinding>inflateInternal(inflater, R.layout.pop_order_take, null, false, component);
  }

  @NonNull
  public static PopOrderTakeBinding bind(@NonNull View view) {
    // Delegates to the deprecated form with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopOrderTakeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of pop_order_take, because bind picks the implementation by that
    // layout id.
    return (PopOrderTakeBinding)bind(component, view, R.layout.pop_order_take);
  }
}

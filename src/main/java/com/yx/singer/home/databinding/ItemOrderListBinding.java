/*
 * Abstract binding for the item_order_list layout. It keeps ten TextViews from the layout and the
 * OrderBean item, and its static factories inflate or bind that layout. A subclass maps the views,
 * passes them to this constructor in declaration order and implements setItem to schedule the
 * rebind. getItem returns whatever setItem last stored.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yx.singer.home.R;
import com.yx.singer.home.bean.OrderBean;

public abstract class ItemOrderListBinding extends ViewDataBinding {
    /**
     * These fields are public and final, so callers reach the views without findViewById. Of the
     * ten, only tvStatus gets text from the item in the subclass shown.
     */
    @NonNull
    public final android.widget.TextView tvCancelOrder;
    @NonNull
    public final android.widget.TextView tvCommit;
    @NonNull
    public final android.widget.TextView tvConfirmComplete;
    @NonNull
    public final android.widget.TextView tvContact;
    @NonNull
    public final android.widget.TextView tvDelOrder;
    @NonNull
    public final android.widget.TextView tvOrderInfo;
    @NonNull
    public final android.widget.TextView tvOrderInfoGray;
    @NonNull
    public final android.widget.TextView tvResetPush;
    @NonNull
    public final android.widget.TextView tvService;
    @NonNull
    public final android.widget.TextView tvStatus;
    @Bindable
    protected OrderBean mItem;

    protected ItemOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvCancelOrder
        , android.widget.TextView tvCommit
        , android.widget.TextView tvConfirmComplete
        , android.widget.TextView tvContact
        , android.widget.TextView tvDelOrder
        , android.widget.TextView tvOrderInfo
        , android.widget.TextView tvOrderInfoGray
        , android.widget.TextView tvResetPush
        , android.widget.TextView tvService
        , android.widget.TextView tvStatus
    ) {
        // _localFieldCount is how many observable fields the binding tracks, and the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancelOrder = tvCancelOrder;
        this.tvCommit = tvCommit;
        this.tvConfirmComplete = tvConfirmComplete;
        this.tvContact = tvContact;
        this.tvDelOrder = tvDelOrder;
        this.tvOrderInfo = tvOrderInfo;
        this.tvOrderInfoGray = tvOrderInfoGray;
        this.tvResetPush = tvResetPush;
        this.tvService = tvService;
        this.tvStatus = tvStatus;
    }

    public abstract void setItem(@Nullable OrderBean Item);

    @Nullable
    public OrderBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default DataBindingComponent, which is null unless set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot follow LayoutInflater.inflate: when attachToRoot is true, the
        // inflated view is added to root.
        return (ItemOrderListBinding)ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must add the returned root view to a container
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemOrderListBinding)ViewDataBinding.<ItemOrderListBinding>inflateInternal(inflater, R.layout.item_order_list, null, false, bindingComponent);
    }
    @NonNull
    public static ItemOrderListBinding bind(@NonNull View view) {
        // The view must come from item_order_list, because the result is cast to this binding
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOrderListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemOrderListBinding)bind(bindingComponent, view, R.layout.item_order_list);
    }
}

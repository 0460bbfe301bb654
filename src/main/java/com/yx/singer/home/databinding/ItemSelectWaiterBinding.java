/*
 * Abstract binding for the item_select_waiter layout. It keeps six views, among them an image, a
 * tag container of type AutoNewLineLayout and several TextViews, plus an OrderServiceUser item.
 * Its static factories inflate or bind the layout through ViewDataBinding. A subclass passes the
 * located views to the constructor and implements setItem, and getItem returns whatever was last
 * stored.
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
import com.yx.singer.home.bean.OrderServiceUser;

public abstract class ItemSelectWaiterBinding extends ViewDataBinding {
    @NonNull
    public final com.hjq.shape.view.ShapeTextView dotLine;
    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView iv;
    /**
     * The container's type comes from the project's custom widget package, and its handling of
     * child views is not shown here.
     */
    @NonNull
    public final com.melsato.smallutils.custom.AutoNewLineLayout layoutTags;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvSelectTa;
    @Bindable
    protected OrderServiceUser mItem;

    protected ItemSelectWaiterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.view.ShapeTextView dotLine
        , androidx.constraintlayout.utils.widget.ImageFilterView iv
        , com.melsato.smallutils.custom.AutoNewLineLayout layoutTags
        , android.widget.TextView textView
        , android.widget.TextView tvName
        , android.widget.TextView tvSelectTa
    ) {
        // _localFieldCount sizes the base class's table of observed fields before the views are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.dotLine = dotLine;
        this.iv = iv;
        this.layoutTags = layoutTags;
        this.textView = textView;
        this.tvName = tvName;
        this.tvSelectTa = tvSelectTa;
    }

    /**
     * The subclass decides how storing the item triggers a rebind.
     */
    public abstract void setItem(@Nullable OrderServiceUser Item);

    @Nullable
    public OrderServiceUser getItem() {
        return mItem;
    }

    @NonNull
    public static ItemSelectWaiterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSelectWaiterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot follow LayoutInflater.inflate: with attachToRoot true, the
        // inflated view is added to root.
        return (ItemSelectWaiterBinding)ViewDataBinding.<ItemSelectWaiterBinding>inflateInternal(inflater, R.layout.item_select_waiter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSelectWaiterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller adds the returned root view to a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSelectWaiterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemSelectWaiterBinding)ViewDataBinding.<ItemSelectWaiterBinding>inflateInternal(inflater, R.layout.item_select_waiter, null, false, bindingComponent);
    }
    @NonNull
    public static ItemSelectWaiterBinding bind(@NonNull View view) {
        // The view must come from item_select_waiter, because the result is cast to this binding
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSelectWaiterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id so the lookup returns the binding for this layout.
        return (ItemSelectWaiterBinding)bind(bindingComponent, view, R.layout.item_select_waiter);
    }
}

/*
 * Abstract binding for the item_merchat layout. It keeps the four views a subclass maps from the
 * layout, plus the MerchantBean item. Its static factories inflate or bind that layout through
 * ViewDataBinding. Callers obtain an instance from inflate or bind and then call setItem, which
 * the subclass implements to schedule the views' update.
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

import com.yx.singer.home.R;
import com.yx.singer.home.bean.MerchantBean;

public abstract class ItemMerchatBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView iv;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvName;
    @Bindable
    protected MerchantBean mItem;

    protected ItemMerchatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.utils.widget.ImageFilterView iv
        , TextView tvDistance
        , TextView tvLocation
        , TextView tvName
    ) {
        // The views arrive already located by the subclass, so this class only keeps references to
        // them.
        super(_bindingComponent, _root, _localFieldCount);
        this.iv = iv;
        this.tvDistance = tvDistance;
        this.tvLocation = tvLocation;
        this.tvName = tvName;
    }

    public abstract void setItem(@Nullable MerchantBean Item);

    @Nullable
    public MerchantBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemMerchatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which stays null unless one was set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMerchatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot true, the
        // new view is added to root.
        return (ItemMerchatBinding)ViewDataBinding.<ItemMerchatBinding>inflateInternal(inflater, R.layout.item_merchat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMerchatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach. Layout params from a parent therefore don't apply
        // until the caller adds the view somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMerchatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemMerchatBinding)ViewDataBinding.<ItemMerchatBinding>inflateInternal(inflater, R.layout.item_merchat, null, false, bindingComponent);
    }
    @NonNull
    public static ItemMerchatBinding bind(@NonNull View view) {
        // Expects a view inflated from item_merchat. The cast relies on bind returning this
        // layout's binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMerchatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemMerchatBinding)bind(bindingComponent, view, R.layout.item_merchat);
    }
}

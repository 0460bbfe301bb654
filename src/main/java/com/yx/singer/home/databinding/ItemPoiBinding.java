/*
 * Abstract binding for the item_poi layout. It holds two TextViews and a PoiItem, and its static
 * factories inflate or bind that layout through ViewDataBinding. A subclass supplies the views to
 * the constructor and implements setItem, and getItem returns what was last stored.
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

import com.amap.api.services.core.PoiItem;
import com.yx.singer.home.R;

public abstract class ItemPoiBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvDistanceSnippet;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    protected PoiItem mItem;

    protected ItemPoiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvDistanceSnippet
        , android.widget.TextView tvTitle
    ) {
        // The views are passed in already located, and the base class only keeps them.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDistanceSnippet = tvDistanceSnippet;
        this.tvTitle = tvTitle;
    }

    public abstract void setItem(@Nullable PoiItem Item);

    @Nullable
    public PoiItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent from DataBindingUtil, which is null
        // unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root, as in
        // LayoutInflater.inflate.
        return (ItemPoiBinding)ViewDataBinding.<ItemPoiBinding>inflateInternal(inflater, R.layout.item_poi, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached anywhere yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemPoiBinding)ViewDataBinding.<ItemPoiBinding>inflateInternal(inflater, R.layout.item_poi, null, false, bindingComponent);
    }
    @NonNull
    public static ItemPoiBinding bind(@NonNull View view) {
        // The view must have been inflated from item_poi for the cast to this binding to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPoiBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemPoiBinding)bind(bindingComponent, view, R.layout.item_poi);
    }
}

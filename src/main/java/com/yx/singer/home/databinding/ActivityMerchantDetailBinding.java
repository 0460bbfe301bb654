/*
 * Abstract binding for activity_merchant_detail that holds six view references and the merchant
 * item. A generated subclass passes the found views to the protected constructor and implements
 * setItem. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * this fixed layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.melsato.smallutils.custom.AutoNewLineLayout;
import com.youth.banner.Banner;
import com.yx.singer.home.R;
import com.yx.singer.home.bean.MerchantBean;

/**
 * Data binding base for activity_merchant_detail. The views are filled by the subclass from its
 * bindings array, and mItem is the merchant whose name, address and introduction are shown.
 */
public abstract class ActivityMerchantDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AutoNewLineLayout layoutTags;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvDistance;

  /**
   * Changed only through setItem. It stays null until the details arrive, so getItem can return
   * null.
   */
  @Bindable
  protected MerchantBean mItem;

  /**
   * The view fields are final and set only here, so a binding keeps the same view objects for its
   * whole life; _localFieldCount is handed unchanged to ViewDataBinding.
   */
  protected ActivityMerchantDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, Banner banner, ImageView ivBack,
      AutoNewLineLayout layoutTags, LinearLayout layoutTitle, TextView tvDistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.banner = banner;
    this.ivBack = ivBack;
    this.layoutTags = layoutTags;
    this.layoutTitle = layoutTitle;
    this.tvDistance = tvDistance;
  }

  public abstract void setItem(@Nullable MerchantBean item);

  @Nullable
  public MerchantBean getItem() {
    // Returns the stored reference itself, so a caller that changes the bean changes the object
    // the binding holds.
    return mItem;
  }

  @NonNull
  public static ActivityMerchantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // returned without being added to it.
    return ViewDataBinding.<ActivityMerchantDetailBinding>inflateInternal(inflater, R.layout.activity_merchant_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMerchantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no layout parameters from a container until the
    // caller adds it somewhere.
    return ViewDataBinding.<ActivityMerchantDetailBinding>inflateInternal(inflater, R.layout.activity_merchant_detail, null, false, component);
  }

  @NonNull
  public static ActivityMerchantDetailBinding bind(@NonNull View view) {
    // Delegates with the default component, which is null unless the app has set one on
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchantDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_merchant_detail, because bind picks the implementation by that
    // layout id.
    return (ActivityMerchantDetailBinding)bind(component, view, R.layout.activity_merchant_detail);
  }
}

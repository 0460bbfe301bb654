/*
 * Declares the data-binding base type for the fragment_mine layout: an avatar image, three section
 * layouts, a FrameLayout, and a set of TextViews and ShapeTextViews. The views come in through the
 * constructor from the concrete subclass. The inflate and bind overloads go through
 * ViewDataBinding and cast the result back to this type. A single bindable variable holds a click
 * listener; setting it is left abstract, and the getter returns the stored field.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.yx.singer.home.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final FrameLayout layoutIntegral;

  @NonNull
  public final LinearLayoutCompat layoutView1;

  @NonNull
  public final LinearLayoutCompat layoutView2;

  @NonNull
  public final LinearLayoutCompat layoutView3;

  @NonNull
  public final ShapeTextView tvAgreement;

  @NonNull
  public final ShapeTextView tvBindMerchant;

  @NonNull
  public final ShapeTextView tvContactService;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFavorableRate;

  @NonNull
  public final ShapeTextView tvIntegral;

  @NonNull
  public final TextView tvIntegralNum;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final ShapeTextView tvReport;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final ShapeTextView tvSet;

  @NonNull
  public final TextView tvUserName;

  /**
   * Backing field of the layout's click-listener variable; null until a value is stored, and
   * returned as is by getClicklistener.
   */
  @Bindable
  protected OnClickListener mClicklistener;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView ivAvatar, FrameLayout layoutIntegral, LinearLayoutCompat layoutView1,
      LinearLayoutCompat layoutView2, LinearLayoutCompat layoutView3, ShapeTextView tvAgreement,
      ShapeTextView tvBindMerchant, ShapeTextView tvContactService, TextView tvEdit,
      TextView tvFavorableRate, ShapeTextView tvIntegral, TextView tvIntegralNum, TextView tvIntro,
      TextView tvMerchant, TextView tvOrderNumber, ShapeTextView tvReport, TextView tvScore,
      ShapeTextView tvSet, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.layoutIntegral = layoutIntegral;
    this.layoutView1 = layoutView1;
    this.layoutView2 = layoutView2;
    this.layoutView3 = layoutView3;
    this.tvAgreement = tvAgreement;
    this.tvBindMerchant = tvBindMerchant;
    this.tvContactService = tvContactService;
    this.tvEdit = tvEdit;
    this.tvFavorableRate = tvFavorableRate;
    this.tvIntegral = tvIntegral;
    this.tvIntegralNum = tvIntegralNum;
    this.tvIntro = tvIntro;
    this.tvMerchant = tvMerchant;
    this.tvOrderNumber = tvOrderNumber;
    this.tvReport = tvReport;
    this.tvScore = tvScore;
    this.tvSet = tvSet;
    this.tvUserName = tvUserName;
  }

  /**
   * The concrete binding implements this, and it has to store the listener in mClicklistener for
   * getClicklistener to return it.
   */
  public abstract void setClicklistener(@Nullable OnClickListener clicklistener);

  @Nullable
  public OnClickListener getClicklistener() {
    return mClicklistener;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_mine into root, attaching only when attachToRoot is true,
    // and the binding it returns is typed as this class.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the result is not attached anywhere.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from fragment_mine; the library's general result is cast
    // back to this class.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}

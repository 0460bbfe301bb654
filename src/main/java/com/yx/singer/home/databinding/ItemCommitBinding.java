/*
 * Declares the data-binding base for the item_commit layout, exposing its five views and one
 * bindable CommitBean variable. setItem is left abstract for the concrete subclass to implement,
 * and getItem returns whatever mItem currently holds. All static inflate and bind overloads use
 * the item_commit layout id. They use DataBindingUtil's default component unless a component is
 * passed in.
 */
package com.yx.singer.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.ScaleRatingBar;
import com.yx.singer.home.R;
import com.yx.singer.home.bean.CommitBean;

public abstract class ItemCommitBinding extends ViewDataBinding {
  /**
   * Null until setItem runs. Read back by getItem and by the subclass's executeBindings.
   */
  @Bindable
  protected CommitBean mItem;

  @NonNull
  public final ImageFilterView iv;

  @NonNull
  public final ScaleRatingBar scaleRatingBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  protected ItemCommitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView iv, ScaleRatingBar scaleRatingBar, TextView tvDesc, TextView tvName,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.scaleRatingBar = scaleRatingBar;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public abstract void setItem(@Nullable CommitBean item);

  @Nullable
  public CommitBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommitBinding>inflateInternal(inflater, R.layout.item_commit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a detached view, so no parent-generated layout params
    // are applied to the root; the caller adds it to a container itself.
    return ViewDataBinding.<ItemCommitBinding>inflateInternal(inflater, R.layout.item_commit, null, false, component);
  }

  public static ItemCommitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommitBinding)bind(component, view, R.layout.item_commit);
  }
}

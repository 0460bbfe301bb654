/*
 * Abstract binding for activity_service_personal that exposes the review list and the "all
 * comments" label, plus the staff profile item. The subclass supplies both views through the
 * protected constructor and implements setItem. The static overloads inflate or bind this one
 * layout id, and the short forms fill in DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.yx.singer.home.R;
import com.yx.singer.home.bean.ServiceUserInfo;

/**
 * Data binding base for activity_service_personal. mItem is the staff profile shown at the top;
 * the list below holds its reviews.
 */
public abstract class ActivityServicePersonalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAllCommit;

  /**
   * Changed only through setItem. Null until the profile has loaded.
   */
  @Bindable
  protected ServiceUserInfo mItem;

  /**
   * Both views are stored once here and never reassigned; the field count is forwarded to
   * ViewDataBinding without change.
   */
  protected ActivityServicePersonalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvAllCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvAllCommit = tvAllCommit;
  }

  public abstract void setItem(@Nullable ServiceUserInfo item);

  @Nullable
  public ServiceUserInfo getItem() {
    // Can return null before setItem has been given a profile, so callers must check before
    // reading fields.
    return mItem;
  }

  @NonNull
  public static ActivityServicePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServicePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_service_personal; with attachToRoot true the new view is added to
    // root, which then must not be null.
    return ViewDataBinding.<ActivityServicePersonalBinding>inflateInternal(inflater, R.layout.activity_service_personal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServicePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServicePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflate: the caller attaches the returned root, for example with setContentView.
    return ViewDataBinding.<ActivityServicePersonalBinding>inflateInternal(inflater, R.layout.activity_service_personal, null, false, component);
  }

  @NonNull
  public static ActivityServicePersonalBinding bind(@NonNull View view) {
    // Same binding lookup as the deprecated form, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServicePersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_service_personal, because bind picks the implementation by that
    // layout id.
    return (ActivityServicePersonalBinding)bind(component, view, R.layout.activity_service_personal);
  }
}

/*
 * Concrete order detail binding that copies OrderBean text into seven TextViews. mapBindings fills
 * a 17-slot array from the inflated tree. Slots 8 to 16 come from the sViewsWithIds table. Slots 0
 * to 7 hold the views written by binding expressions, and the constructor clears their tags once
 * captured. Changes are tracked in mDirtyFlags under this object's lock: setItem sets bit 0x1 and
 * invalidateAll sets 0x2, both scheduling a rebind through requestRebind. executeBindings takes
 * and clears the flags, then refreshes every bound view whenever either bit was set.
 */
package com.yx.singer.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yx.singer.home.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

  /**
   * No included layouts, so mapBindings has no include entries to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to array slots; executeBindings writes none of these views, they are only
   * exposed as fields.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_status, 8);
    sViewsWithIds.put(R.id.tv_time, 9);
    sViewsWithIds.put(R.id.layout_service, 10);
    sViewsWithIds.put(R.id.layout_phone, 11);
    sViewsWithIds.put(R.id.tv_cancel_order, 12);
    sViewsWithIds.put(R.id.tv_service_person, 13);
    sViewsWithIds.put(R.id.tv_contact, 14);
    sViewsWithIds.put(R.id.tv_reset_push, 15);
    sViewsWithIds.put(R.id.tv_commit, 16);
  }
  /**
   * Views reachable only through their slots: slot 0 is the root, and slots 1, 2, 3, 5, 6 and 7
   * receive item text in executeBindings.
   */
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.TextView mboundView6;
  @NonNull
  private final android.widget.TextView mboundView7;

  public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the slot count, covering indexes 0 through 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order must match the parent constructor: slot 11 becomes layoutPhone, slot 10
    // layoutService and slot 4 tvServiceName; swapping two entries would cast the wrong view or
    // throw ClassCastException.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Each bound view's tag is cleared as soon as it is stored in its field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.tvServiceName.setTag(null);
    // setRootTag links this binding to the root view; invalidateAll then queues the first bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed, since 0x2 alone already forces the full refresh in
        // executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from any setItem or invalidateAll until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.item is handled; any other id returns false and the value is ignored, while a
    // non-OrderBean value for BR.item throws ClassCastException.
    if (com.yx.singer.home.BR.item == variableId) {
      setItem((com.yx.singer.home.bean.OrderBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.yx.singer.home.bean.OrderBean Item) {
    // Even the same or a null item sets bit 0x1, notifies BR.item listeners and schedules a full
    // rebind of all seven views.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.yx.singer.home.BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are taken and cleared under the lock, so a setItem arriving mid-bind sets a fresh
      // bit and gets its own later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // field com.yx.singer.home.bean.OrderBean.serviceUserNickName
        java.lang.String itemServiceUserNickName = null;
        // field com.yx.singer.home.bean.OrderBean.orderNumber
        java.lang.String itemOrderNumber = null;
        // field com.yx.singer.home.bean.OrderBean.createTime
        java.lang.String itemCreateTime = null;
        // field com.yx.singer.home.bean.OrderBean.serviceTypeName
        java.lang.String itemServiceTypeName = null;
        // field com.yx.singer.home.bean.OrderBean.targetArea
        java.lang.String itemTargetArea = null;
        // field com.yx.singer.home.bean.OrderBean.userAccount
        java.lang.String itemUserAccount = null;
        // field com.yx.singer.home.bean.OrderBean.customersNumber
        java.lang.String itemCustomersNumber = null;
        // mItem is read once, so every view is filled from the same item even if setItem runs
        // meanwhile.
        com.yx.singer.home.bean.OrderBean item = mItem;
        // field com.yx.singer.home.bean.OrderBean.customersNumber + "人"
        java.lang.String itemCustomersNumberJavaLangString = null;

        // Bits 0x1 and 0x2 both lead to the same full refresh; there is no per-field tracking.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every getter result stays null, so six of the seven text views
                // are set to null text.
                if (item != null) {
                    // read field com.yx.singer.home.bean.OrderBean.serviceUserNickName
                    itemServiceUserNickName = item.getServiceUserNickName();
                    // read field com.yx.singer.home.bean.OrderBean.orderNumber
                    itemOrderNumber = item.getOrderNumber();
                    // read field com.yx.singer.home.bean.OrderBean.createTime
                    itemCreateTime = item.getCreateTime();
                    // read field com.yx.singer.home.bean.OrderBean.serviceTypeName
                    itemServiceTypeName = item.getServiceTypeName();
                    // read field com.yx.singer.home.bean.OrderBean.userAccount
                    itemUserAccount = item.getUserAccount();
                    // read field com.yx.singer.home.bean.OrderBean.targetArea
                    itemTargetArea = item.getTargetArea();
                    // read field com.yx.singer.home.bean.OrderBean.customersNumber
                    itemCustomersNumber = item.getCustomersNumber();
                }


                // read field com.yx.singer.home.bean.OrderBean.customersNumber + "人"
                itemCustomersNumberJavaLangString = itemCustomersNumber + "人";
        }
        // Example: customersNumber "3" shows as "3人", but a null item or a null getter result
        // yields "null人" because string concatenation renders null as text.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemServiceTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTargetArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCustomersNumberJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemUserAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemOrderNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceName, itemServiceUserNickName);
        }
  }
  /**
   * Every bit is set initially; the constructor's invalidateAll overwrites this with 0x2 before
   * the first bind.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}

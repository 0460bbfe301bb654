/*
 * Binds an OrderBean to seven text views of the service order detail screen. setItem stores the
 * bean and sets dirty bit 0x1, invalidateAll sets bit 0x2, and each asks the runtime to rebind.
 * executeBindings later takes and clears the flags under this object's lock. When either bit is
 * set, it reads seven strings from the bean, builds the people-count text and writes all seven
 * views. The phone text view lives in the base class as tvPhone, so it has no private field here,
 * but it is written in the same pass.
 */
package com.yx.singer.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yx.singer.home.R;

/**
 * Fills the service user's order detail from an OrderBean: customer name, phone (tvPhone, slot 2),
 * service type, area, number of people, order number and creation time. Status and time are
 * written by the activity through the id slots.
 */
public class ActivityServiceOrderDetailBindingImpl extends ActivityServiceOrderDetailBinding  {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 7 hold the bound texts, so the four id-only views start at 8.
        sViewsWithIds.put(R.id.tv_status, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.layout_customer, 10);
        sViewsWithIds.put(R.id.layout_phone, 11);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivityServiceOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, the seven bound texts at 1 to 7, and the four id-only views
        // at 8 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityServiceOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the base class together with the id-only views 8 to 11; the base class
        // exposes it as tvPhone, which is used below.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // tvPhone is assigned by the base constructor, so its tag is cleared here rather than
        // through a local field.
        this.tvPhone.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the full-refresh bit; since executeBindings tests
                // 0x3, all seven texts are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.yx.singer.home.BR.item == variableId) {
            // A variable that is not an OrderBean fails this cast with ClassCastException.
            setItem((com.yx.singer.home.bean.OrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.yx.singer.home.bean.OrderBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Or-ing keeps a pending 0x2 from invalidateAll, so both kinds of change survive until
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.yx.singer.home.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this simply reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a setItem during this pass sets them
            // again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemUserNickName = null;
        java.lang.String itemPhone = null;
        java.lang.String itemServiceTypeName = null;
        java.lang.String itemTargetArea = null;
        java.lang.String itemCustomersNumber = null;
        java.lang.String itemOrderNumber = null;
        java.lang.String itemCreateTime = null;
        // mItem is read once so every getter below uses the same bean.
        com.yx.singer.home.bean.OrderBean item = mItem;
        java.lang.String itemCustomersNumberJavaLangString = null;

        // 0x3 covers both bits; for example, flags of 0x1 after setItem give 0x1 & 0x3 = 0x1, so
        // the bean is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every text null; the count then reads "null人".
                if (item != null) {
                    // read item.userNickName
                    itemUserNickName = item.getUserNickName();
                    // read item.phone
                    itemPhone = item.getPhone();
                    // read item.serviceTypeName
                    itemServiceTypeName = item.getServiceTypeName();
                    // read item.targetArea
                    itemTargetArea = item.getTargetArea();
                    // read item.customersNumber
                    itemCustomersNumber = item.getCustomersNumber();
                    // read item.orderNumber
                    itemOrderNumber = item.getOrderNumber();
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                }


                // read item.customersNumber + "人"
                itemCustomersNumberJavaLangString = itemCustomersNumber + "人";
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemUserNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemServiceTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemTargetArea);
            // Shows the count text built above; for example, a customersNumber of 3 is shown as
            // 3人.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemCustomersNumberJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemOrderNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemCreateTime);
            // The phone goes through the same adapter as the private views, even though the field
            // is the base class's tvPhone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, itemPhone);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

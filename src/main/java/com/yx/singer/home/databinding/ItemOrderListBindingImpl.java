/*
 * Shows one OrderBean in an order row. The constructor maps fifteen views and schedules a first
 * pass. setItem stores the bean and sets dirty bit 0x1. executeBindings reads five getters and
 * writes service type, creation time, target area, a people count and status text into five
 * TextViews. The nine views found by id are exposed to callers, but nothing here writes the bean
 * into them. Dirty flags are read and cleared under this object's lock.
 */
package com.yx.singer.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yx.singer.home.R;
import com.yx.singer.home.bean.OrderBean;

public class ItemOrderListBindingImpl extends ItemOrderListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine views without binding tags are located by id into slots 6 to 14, while slots 0 to 5
        // come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel_order, 6);
        sViewsWithIds.put(R.id.tv_del_order, 7);
        sViewsWithIds.put(R.id.tv_contact, 8);
        sViewsWithIds.put(R.id.tv_reset_push, 9);
        sViewsWithIds.put(R.id.tv_commit, 10);
        sViewsWithIds.put(R.id.tv_service, 11);
        sViewsWithIds.put(R.id.tv_confirm_complete, 12);
        sViewsWithIds.put(R.id.tv_order_info, 13);
        sViewsWithIds.put(R.id.tv_order_info_gray, 14);
    }
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeLinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots are six tagged views (0 to 5) plus nine found by id (6 to 14).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its field order, not slot order. For example, tvCommit is
        // slot 10 and tvStatus is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[0];
        // Only the six tagged views have their tags cleared, since the nine found by id had no
        // binding tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass runs even before any
        // setItem.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // The cast throws ClassCastException if a different type is passed under BR.item.
            setItem((OrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable OrderBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps any pending bit. After construction 0x2 becomes 0x3, and one pass
            // covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.yx.singer.home.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then zeroed under the lock, so an update during the pass
            // raises a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCustomersNumberJavaLangString = null;
        java.lang.String itemStatusStr = null;
        java.lang.String itemCreateTime = null;
        java.lang.String itemCustomersNumber = null;
        // A single read of the field means every value in this pass comes from the same bean.
        com.yx.singer.home.bean.OrderBean item = mItem;
        java.lang.String itemServiceTypeName = null;
        java.lang.String itemTargetArea = null;

        // Mask 0x3 matches either the item bit or the invalidate bit, so both take the same path.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.statusStr
                    itemStatusStr = item.getStatusStr();
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                    // read item.serviceTypeName
                    itemServiceTypeName = item.getServiceTypeName();
                    // read item.targetArea
                    itemTargetArea = item.getTargetArea();
                    // read item.customersNumber
                    itemCustomersNumber = item.getCustomersNumber();
                }


                // read item.customersNumber + "人"
                itemCustomersNumberJavaLangString = (itemCustomersNumber) + ("人");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 gets serviceTypeName, mboundView3 gets createTime, mboundView4 gets
            // targetArea, mboundView5 gets the people count and tvStatus gets statusStr.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemServiceTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemTargetArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemCustomersNumberJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, itemStatusStr);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and nothing can change here.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

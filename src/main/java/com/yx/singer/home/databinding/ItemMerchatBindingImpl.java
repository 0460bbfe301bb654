/*
 * Shows one MerchantBean in a merchant row. The constructor maps six tagged views and schedules a
 * first pass. setItem stores the bean and sets dirty bit 0x1, and executeBindings reads five
 * getters and pushes the values to one image view and four TextViews. The dirty-flag long is
 * guarded by this object's lock and cleared at the start of each pass. A null bean leaves all five
 * values null.
 */
package com.yx.singer.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMerchatBindingImpl extends ItemMerchatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because every bound view in this layout carries a binding tag, so none is looked up
        // by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemMerchatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the ConstraintLayout root, 1 is the image, and 2 to 5 are the TextViews,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMerchatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and field order differ: tvName is slot 2, tvDistance is slot 3 and tvLocation
        // is slot 4.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Each mapped view has its binding tag cleared once mapping is done.
        this.iv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvDistance.setTag(null);
        this.tvLocation.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass runs whether or not
        // setItem is ever called.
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
            setItem((com.yx.singer.home.bean.MerchantBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.yx.singer.home.bean.MerchantBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps a pending invalidateAll bit. For example, 0x2 | 0x1 gives 0x3, and one
            // pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.yx.singer.home.BR.item);
        // requestRebind posts the pass instead of running it. Several setItem calls before the
        // next frame therefore lead to a single executeBindings.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so changes made during the pass raise
            // a new bit rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAddress = null;
        java.lang.String itemMerchantName = null;
        com.yx.singer.home.bean.MerchantBean item = mItem;
        java.lang.String itemImgsUri = null;
        java.lang.String itemMerchantBriefIntroduction = null;
        java.lang.String itemDistanceStr = null;

        // Mask 0x3 matches either bit, so a plain item change and a full invalidate take the same
        // path.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.address
                    itemAddress = item.getAddress();
                    // read item.merchantName
                    itemMerchantName = item.getMerchantName();
                    // read item.imgsUri
                    itemImgsUri = item.getImgsUri();
                    // read item.merchantBriefIntroduction
                    itemMerchantBriefIntroduction = item.getMerchantBriefIntroduction();
                    // read item.distanceStr
                    itemDistanceStr = item.getDistanceStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // imgsUri goes to the project's bindUrl adapter for the ImageFilterView. The others
            // are plain text: mboundView5 gets merchantBriefIntroduction, tvDistance gets
            // distanceStr, tvLocation gets address and tvName gets merchantName.
            com.melsato.temp.utils.DataBindingAdapter.bindUrl(this.iv, itemImgsUri);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemMerchantBriefIntroduction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, itemDistanceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, itemAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemMerchantName);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and there is never a field change to
        // handle.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * The constructor maps the layout's 13 view slots, hands slots 7 to 12 to the base class and keeps
 * slots 0 to 6. It then calls invalidateAll so the first frame binds even with no item. setItem,
 * called directly or through setVariable with BR.item, stores the item, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings takes the flags, reads the six item values once and pushes
 * them to the views through binding adapters. The setters and the bind pass touch mDirtyFlags only
 * inside synchronized(this).
 */
package com.yx.singer.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yx.singer.home.R;

/**
 * Shows the chosen service user from an OrderServiceUser: avatar, nickname, merchant, score, order
 * count and consumption range (slots 1 to 6). Address and phone come from a later request and are
 * set by the popup through the id slots.
 */
public class PopSelectWaiterSuccessBindingImpl extends PopSelectWaiterSuccessBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 to 12 of the bindings array; slots 0 to 6 are the views that carry
     * binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_close, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.tv_address, 9);
        sViewsWithIds.put(R.id.tv_phone, 10);
        sViewsWithIds.put(R.id.tv_contact, 11);
        sViewsWithIds.put(R.id.tv_look_info, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.utils.widget.ImageFilterView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public PopSelectWaiterSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of 13 entries, indexes 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PopSelectWaiterSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: tvAddress is slot 9,
        // tvContact 11, tvLookInfo 12, tvPhone 10 and tvTime 8. The 0 means no observable fields
        // are watched, matching onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with bit 0x2 rather than OR-ing it in. Bit 0x2 is inside the
                // 0x3 mask, so the next pass rewrites all six views whether or not the item
                // changed.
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
        // Only BR.item is accepted; any other id returns false so the caller knows nothing was
        // set. A value that is not an OrderServiceUser fails the cast with ClassCastException.
        if (com.yx.singer.home.BR.item == variableId) {
            setItem((com.yx.singer.home.bean.OrderServiceUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.yx.singer.home.bean.OrderServiceUser Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll; either bit triggers the full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.yx.singer.home.BR.item);
        // requestRebind schedules executeBindings rather than running it. Several setItem calls
        // before the next frame therefore end in one pass with the latest item.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setItem arriving during this
            // pass sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAvatarUri = null;
        java.lang.String itemUserNickName = null;
        java.lang.String itemMerchantName = null;
        java.lang.String itemScore = null;
        java.lang.String itemOrderNumber = null;
        java.lang.String itemPriceLimit = null;
        com.yx.singer.home.bean.OrderServiceUser item = mItem;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // views are bound with a null item.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every text null and the avatar on its default image.
                if (item != null) {
                    // read item.avatarUri
                    itemAvatarUri = item.getAvatarUri();
                    // read item.userNickName
                    itemUserNickName = item.getUserNickName();
                    // read item.merchantName
                    itemMerchantName = item.getMerchantName();
                    // read item.score
                    itemScore = item.getScore();
                    // read item.orderNumber
                    itemOrderNumber = item.getOrderNumber();
                    // read item.priceLimit
                    itemPriceLimit = item.getPriceLimit();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.melsato.temp.utils.DataBindingAdapter.avatar(this.mboundView1, itemAvatarUri);
            // TextViewBindingAdapter.setText returns early when the text is unchanged and treats
            // null like empty text, so rebinding the same values does not reset the TextViews.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemUserNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemMerchantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemOrderNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemPriceLimit);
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

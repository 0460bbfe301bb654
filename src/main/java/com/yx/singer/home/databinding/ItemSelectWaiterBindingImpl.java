/*
 * Concrete data binding that writes one OrderServiceUser into an avatar and five texts. The
 * constructor maps the inflated tree into a 10-slot array, passes six views to the base class,
 * keeps the root and three plain texts privately, and marks everything dirty. setItem stores the
 * item, ORs in a dirty bit and requests a rebind. executeBindings later copies and clears
 * mDirtyFlags under a lock, reads the getters once, builds three labelled strings and sets every
 * bound view.
 */
package com.yx.singer.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yx.singer.home.R;

/**
 * Shows one candidate service user from an OrderServiceUser: avatar, nickname, merchant, score,
 * order count and consumption range. The tags row, the dot and the "select" button are the id
 * slots 7 to 9.
 */
public class ItemSelectWaiterBindingImpl extends ItemSelectWaiterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id go into slots 7 to 9. They are handed to the base class but receive no
     * bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_tags, 7);
        sViewsWithIds.put(R.id.dot_line, 8);
        sViewsWithIds.put(R.id.tv_select_ta, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemSelectWaiterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9, because 9 is the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSelectWaiterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The binding watches zero fields. The six slot views follow in the order the base
        // constructor declares them.
        super(bindingComponent, root, 0
            , (com.hjq.shape.view.ShapeTextView) bindings[8]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (com.melsato.smallutils.custom.AutoNewLineLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // iv, textView and tvName are base-class fields, so their tags are cleared through the
        // inherited references. All three are also filled in executeBindings.
        this.iv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textView.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough to cause a full pass, because executeBindings rebinds on
                // either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so only a nonzero mask counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is handled, and other ids return false. A value of the wrong type passed
        // with that id throws a ClassCastException at the cast.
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
        // The item is stored before the dirty bit is set, so the scheduled pass sees the new
        // value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.yx.singer.home.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so there is never anything to rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared inside one lock. An update that arrives during the
            // pass sets a new bit and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAvatarUri = null;
        java.lang.String itemUserNickName = null;
        java.lang.String itemMerchantName = null;
        java.lang.String itemScore = null;
        java.lang.String itemOrderNumber = null;
        java.lang.String itemPriceLimit = null;
        // mItem is read once, so all views are filled from one object even if setItem runs during
        // the pass.
        com.yx.singer.home.bean.OrderServiceUser item = mItem;
        java.lang.String javaLangStringItemScore = null;
        java.lang.String javaLangStringItemOrderNumber = null;
        java.lang.String javaLangStringItemPriceLimit = null;

        // Trace: with score "4.8", order number "120" and price limit "100-200", the labelled
        // texts become "评分 4.8", "接单 120" and "消费 100-200". The mask 0x3 covers both the item bit
        // and the all-views bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the labelled texts read "评分 null" and so on.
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


                // read "评分 " + item.score
                javaLangStringItemScore = "评分 " + itemScore;


                // read "接单 " + item.orderNumber
                javaLangStringItemOrderNumber = "接单 " + itemOrderNumber;


                // read "消费 " + item.priceLimit
                javaLangStringItemPriceLimit = "消费 " + itemPriceLimit;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.melsato.temp.utils.DataBindingAdapter.avatar(this.iv, itemAvatarUri);
            // setText returns early when a view already shows the same text, so rebinding the same
            // user leaves these views untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemMerchantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringItemScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, javaLangStringItemOrderNumber);
            // textView receives the labelled price-limit string, not the raw getter value. tvName,
            // on the next line, receives the plain nickname.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, javaLangStringItemPriceLimit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemUserNickName);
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

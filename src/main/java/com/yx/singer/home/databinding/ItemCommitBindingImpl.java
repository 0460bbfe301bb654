/*
 * Fills the item_commit views from a CommitBean: the avatar image comes from its avatar URI, and
 * three text views from its nickname, evaluation content and evaluation time. setItem stores the
 * bean, sets dirty bit 0 and requests a rebind, and invalidateAll sets bit 1. executeBindings
 * copies and clears both bits under the instance lock. When either bit is set, it reads the four
 * getters and pushes the values to the views. A null item leaves every value null, so each view is
 * bound with null rather than keeping old data.
 */
package com.yx.singer.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yx.singer.home.R;

public class ItemCommitBindingImpl extends ItemCommitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the rating bar is found by id (slot 5). Slots 1 to 4 come from binding tags on the
     * views with expressions, and the constructor clears those tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scale_rating_bar, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCommitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCommitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
            , (com.willy.ratingbar.ScaleRatingBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The rating bar's tag is left alone because it was matched by id, not by tag;
        // executeBindings never writes to it either.
        this.iv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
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
        // Any id other than BR.item is rejected with false, telling the caller the variable does
        // not belong to this layout.
        if (com.yx.singer.home.BR.item == variableId) {
            setItem((com.yx.singer.home.bean.CommitBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.yx.singer.home.bean.CommitBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.yx.singer.home.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is held as a plain variable with no observed fields (local field count 0).
        // Changes inside a CommitBean therefore show only after setItem or invalidateAll runs
        // again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These null defaults are what reach the views when item is null.
        java.lang.String itemEvaluationTime = null;
        java.lang.String itemEvaluationContent = null;
        com.yx.singer.home.bean.CommitBean item = mItem;
        java.lang.String itemUserNickName = null;
        java.lang.String itemAvatarUri = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.evaluationTime
                    itemEvaluationTime = item.getEvaluationTime();
                    // read item.evaluationContent
                    itemEvaluationContent = item.getEvaluationContent();
                    // read item.userNickName
                    itemUserNickName = item.getUserNickName();
                    // read item.avatarUri
                    itemAvatarUri = item.getAvatarUri();
                }
        }
        // Same mask as the first block. For example, setItem(bean) yields flags 0x1, both blocks
        // run, and a null avatar URI is passed to DataBindingAdapter.avatar as is.
        if ((dirtyFlags & 0x3L) != 0) {

            // The image goes through a custom adapter that takes the URI string, while the texts
            // use the standard TextViewBindingAdapter.setText.
            com.melsato.temp.utils.DataBindingAdapter.avatar(this.iv, itemAvatarUri);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, itemEvaluationContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemUserNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemEvaluationTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

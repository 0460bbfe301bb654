/*
 * Binds a layout rooted in a NestedScrollView to one click-listener variable. The constructor maps
 * the inflated view tree into a 20-slot array, passes the slots to the superclass fields and
 * schedules a first bind. setClicklistener stores the listener, sets a dirty bit and requests a
 * rebind. executeBindings later copies and clears the bits under the instance lock. If either the
 * listener bit or the full-invalidate bit was set, it puts the same listener on seven text views.
 * mDirtyFlags is the state every method shares, and it is read and written only inside
 * synchronized(this).
 */
package com.yx.singer.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yx.singer.home.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, so iv_avatar lands in slot 8, which the
     * constructor casts to ImageFilterView. Slots 0 to 7 are not listed because mapBindings fills
     * them from the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_avatar, 8);
        sViewsWithIds.put(R.id.tv_user_name, 9);
        sViewsWithIds.put(R.id.layout_view1, 10);
        sViewsWithIds.put(R.id.tv_order_number, 11);
        sViewsWithIds.put(R.id.tv_score, 12);
        sViewsWithIds.put(R.id.tv_favorable_rate, 13);
        sViewsWithIds.put(R.id.layout_view2, 14);
        sViewsWithIds.put(R.id.layout_view3, 15);
        sViewsWithIds.put(R.id.tv_intro, 16);
        sViewsWithIds.put(R.id.tv_merchant, 17);
        sViewsWithIds.put(R.id.layout_integral, 18);
        sViewsWithIds.put(R.id.tv_integral_num, 19);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size, one past the highest slot index 19 used in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[8]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (com.hjq.shape.view.ShapeTextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (com.hjq.shape.view.ShapeTextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the layout root. Clearing the tags on it and on the seven bound text views
        // removes the binding tags that mapBindings used to find them.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgreement.setTag(null);
        this.tvBindMerchant.setTag(null);
        this.tvContactService.setTag(null);
        this.tvEdit.setTag(null);
        this.tvIntegral.setTag(null);
        this.tvReport.setTag(null);
        this.tvSet.setTag(null);
        // Associates this binding with root so it can later be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with the invalidate bit, so the first
        // executeBindings assigns the listener to the seven views even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means rebind everything. It is assigned rather than OR-ed because a
                // full rebind already covers the listener bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones value held before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.clicklistener is the id that setClicklistener passes to
        // notifyPropertyChanged. Any other id returns false, meaning the variable was not taken.
        if (com.yx.singer.home.BR.clicklistener == variableId) {
            setClicklistener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClicklistener(@Nullable android.view.View.OnClickListener Clicklistener) {
        this.mClicklistener = Clicklistener;
        synchronized(this) {
            // Only the listener bit is marked. The rebind request lets the binding run
            // executeBindings later instead of touching the views here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.yx.singer.home.BR.clicklistener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (a local field count of 0 goes to the superclass), so a
        // field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs meanwhile sets its bit for
        // the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clicklistener = mClicklistener;
        // 0x3 covers both the listener and invalidate bits. For example, setClicklistener alone
        // leaves 0x1, 0x1 & 0x3 is nonzero, and all seven views get the listener, which receives
        // the clicked View to tell them apart.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvAgreement.setOnClickListener(clicklistener);
            this.tvBindMerchant.setOnClickListener(clicklistener);
            this.tvContactService.setOnClickListener(clicklistener);
            this.tvEdit.setOnClickListener(clicklistener);
            this.tvIntegral.setOnClickListener(clicklistener);
            this.tvReport.setOnClickListener(clicklistener);
            this.tvSet.setOnClickListener(clicklistener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clicklistener
        flag 1 (0x2L): null
    flag mapping end*/
}

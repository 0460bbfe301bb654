/*
 * Shows one IntegralBeanDto in a row layout. The constructor finds six views once through
 * mapBindings and schedules a first pass. setItem stores the bean and raises dirty bit 0x1, and
 * executeBindings later copies four of the bean's strings into four TextViews. The dirty flags are
 * a bit set guarded by this object's lock: invalidateAll writes 0x2, setItem ORs in 0x1, and any
 * bit under mask 0x3 makes the next pass reread the bean. A null bean is accepted and leaves all
 * four strings null.
 */
package com.yx.singer.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yx.singer.home.R;

public class ItemIntegralBindingImpl extends ItemIntegralBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // view_pot carries no binding tag, so mapBindings finds it by id and puts it in slot 5 of
        // the six-slot array.
        sViewsWithIds.put(R.id.view_pot, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemIntegralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once. Slot 0 is the root, slots 1 to 4 come from binding tags in
        // the layout, and slot 5 comes from the id lookup above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemIntegralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own field order, so slot 2 goes to textView2, slot 1
        // to tvIndex, slot 4 to tvIntegral and slot 5 to the ShapeView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.hjq.shape.view.ShapeView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag once mapping is done. The ShapeView in slot 5 was found by id, so
        // it has no tag to clear.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textView2.setTag(null);
        this.tvIndex.setTag(null);
        this.tvIntegral.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2, so the first pass binds whatever item is
        // set by then, even null.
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
            // True while any bit waits for executeBindings, for example 0x1 right after setItem.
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
            setItem((com.yx.singer.home.bean.IntegralBeanDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.yx.singer.home.bean.IntegralBeanDto Item) {
        this.mItem = Item;
        synchronized(this) {
            // Trace: after the constructor the flags are 0x2, and setItem makes them 0x3. The next
            // executeBindings sees 0x3 & 0x3 != 0, rebinds and resets the flags to 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.yx.singer.home.BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. A setItem that arrives during the
            // pass then raises a fresh bit and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemVariationTypeStr = null;
        java.lang.String itemCreateTime = null;
        // Reads the field once so all four strings come from the same bean, even if setItem swaps
        // it during the pass.
        com.yx.singer.home.bean.IntegralBeanDto item = mItem;
        java.lang.String itemYearMonthStr = null;
        java.lang.String itemIntegralStr = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.variationTypeStr
                    itemVariationTypeStr = item.getVariationTypeStr();
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                    // read item.yearMonthStr
                    itemYearMonthStr = item.getYearMonthStr();
                    // read item.integralStr
                    itemIntegralStr = item.getIntegralStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView3 gets createTime, textView2 gets variationTypeStr, tvIndex gets
            // yearMonthStr and tvIntegral gets integralStr.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, itemVariationTypeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndex, itemYearMonthStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntegral, itemIntegralStr);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is never a
        // change to handle.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete data binding for pop_order_take that writes one ServiceOrderBean into four texts. The
 * constructor maps the inflated tree into nine slots, gives the close, cancel, contact and time
 * views to the base class, keeps the root and four texts, and marks everything dirty. setItem
 * stores the order, sets a bit and schedules a rebind. executeBindings copies and clears
 * mDirtyFlags under a lock, reads the four getters once, appends a suffix to the customer count
 * and fills the texts.
 */
package com.yx.singer.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.yx.singer.home.R;

/**
 * Fills the new-order popup from a ServiceOrderBean: service type, customer name, target area and
 * number of people (slots 1 to 4). The close, countdown, contact and cancel views are the id slots
 * 5 to 8.
 */
public class PopOrderTakeBindingImpl extends PopOrderTakeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 8 are found by view id. Those views only go to the base class and get no bound
     * text.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.tv_contact, 7);
        sViewsWithIds.put(R.id.tv_cancel_order, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public PopOrderTakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8: the root, four bound texts and four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PopOrderTakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed to the base class in its constructor order (ivClose, tvCancelOrder,
        // tvContact, tvTime), which is why index 8 comes before 7 and 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared after mapping, so the marker left by the layout does
        // not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Keeps this binding on the root so it can be found again from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than ORed, because either bit already forces a full
                // pass in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists only while some dirty bit is set, since there are no child
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is handled, and other ids return false without changing anything. A value
        // with that id that is not a ServiceOrderBean throws at the cast.
        if (com.yx.singer.home.BR.item == variableId) {
            setItem((com.yx.singer.home.bean.ServiceOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.yx.singer.home.bean.ServiceOrderBean Item) {
        // The order is stored before the bit is set, so the scheduled pass reads the new order.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies observers of the binding itself. The views change only through the rebind
        // requested next.
        notifyPropertyChanged(com.yx.singer.home.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so false is returned for every field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and reset under the lock, so a concurrent setItem is picked up by
            // a later pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemServiceTypeName = null;
        java.lang.String itemNikeName = null;
        java.lang.String itemTargetArea = null;
        java.lang.String itemCustomersNumber = null;
        // mItem is read once, so all four texts come from the same order.
        com.yx.singer.home.bean.ServiceOrderBean item = mItem;
        java.lang.String itemCustomersNumberJavaLangString = null;

        // Trace: an order with customersNumber "3" gives "3人". With the mask at 0x3 after
        // construction and setItem, 0x3 & 0x3 is nonzero and every text is rebound.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the texts null; the count then reads "null人" because string
                // concatenation turns null into "null".
                if (item != null) {
                    // read item.serviceTypeName
                    itemServiceTypeName = item.getServiceTypeName();
                    // read item.nikeName
                    itemNikeName = item.getNikeName();
                    // read item.targetArea
                    itemTargetArea = item.getTargetArea();
                    // read item.customersNumber
                    itemCustomersNumber = item.getCustomersNumber();
                }


                // read item.customersNumber + "人"
                itemCustomersNumberJavaLangString = itemCustomersNumber + "人";
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemServiceTypeName);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // showing the same order again causes no redraw of these texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemNikeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTargetArea);
            // Only the count view receives a derived string. The other three show the getter
            // values as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemCustomersNumberJavaLangString);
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

/*
 * Implements the rv_temp_hint binding, which shows an item's text and res value on the single root
 * TypeTextView. Changes are recorded as bits in mDirtyFlags under the instance lock. setItem and
 * invalidateAll set bits and request a rebind, and executeBindings later takes and clears the bits
 * and, if 0x1 or 0x2 was set, writes the text and a left drawable. No child view has an id, so
 * mapBindings gets one slot for the root and null include and id tables.
 */
package com.lanvavia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvavia.app.model.ResourcesEntity;

public class RvTempHintBindingImpl extends RvTempHintBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.lanvavia.app.ui.view.TypeTextView mboundView0;

    public RvTempHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RvTempHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 of the mapped views is the root TypeTextView; its tag is cleared and setRootTag
        // then records this binding on the root.
        this.mboundView0 = (com.lanvavia.app.ui.view.TypeTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass writes the view even if setItem is never
        // called. In that case the text is null and the drawable is built from 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing, replacing any pending bits; 0x2 alone still
                // passes the 0x3 mask in executeBindings, so a full pass follows.
                mDirtyFlags = 0x2l;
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
        // Only variable id 1 is handled, and it is routed to setItem. Any other id returns false
        // so the caller knows nothing was set. A value that is not a ResourcesEntity fails the
        // cast.
        if (1 == variableId) {
            setItem((com.lanvavia.app.model.ResourcesEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ResourcesEntity Item) {
        // The field is written before the flag is set, so the binding pass that the flag triggers
        // reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        // Notifies listeners of property id 1 and schedules a rebind; the view itself is written
        // later in executeBindings, not here.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setItem that runs during this pass then
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvavia.app.model.ResourcesEntity item = mItem;
        java.lang.String itemTextStr = null;
        int itemResInt = 0;

        if ((dirtyFlags & 0x3l) != 0) {



                // A null item leaves the text null and res 0, so the view is cleared and does not
                // keep earlier values.
                if (item != null) {
                    // read item.text
                    itemTextStr = item.getText();
                    // read item.res
                    itemResInt = item.getRes();
                }
        }
        if ((dirtyFlags & 0x3l) != 0) {

            // res is used as an ARGB color for a ColorDrawable: 0xFFFF0000 gives opaque red to the
            // left of the text, and 0 gives a fully transparent drawable.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(itemResInt));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemTextStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): item
        flag 1 (0x2l): null
    flag mapping end*/
}

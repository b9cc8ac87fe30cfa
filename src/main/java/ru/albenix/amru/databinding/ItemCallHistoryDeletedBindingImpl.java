/*
 * Implements the item_call_history_deleted binding with only the root view tracked. setItem
 * records the value, ORs bit 0x1 into mDirtyFlags, announces BR.item and requests a rebind.
 * invalidateAll assigns bit 0x2, and the constructor calls it so a pass is pending from the start.
 * executeBindings takes and clears the flags under the object lock without changing any view.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCallHistoryDeletedBindingImpl extends ItemCallHistoryDeletedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Without an id map, only the root is collected.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ItemCallHistoryDeletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, index 0, for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCallHistoryDeletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops a pending item bit, so 0x1 becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero until the first executeBindings, because construction leaves 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.item yields false. Any value is accepted for item, since it is cast
        // to Object.
        if (ru.albenix.amru.BR.item == variableId) {
            setItem((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable java.lang.Object Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORed so a pending 0x2 is kept: the flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies before requesting the rebind, so observers see the new value ahead of the
        // deferred binding pass.
        notifyPropertyChanged(ru.albenix.amru.BR.item);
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
            // Doing both steps under one lock means a concurrent setItem either lands before the
            // read or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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

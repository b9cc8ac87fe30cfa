/*
 * Concrete binding for item_string that tracks pending work in one bit mask. setItem sets bit 0x1
 * and invalidateAll sets bit 0x2, and both then call requestRebind. executeBindings later takes
 * and clears the mask under the object lock, and copies mItem into tvText when either bit is set.
 * The constructor maps two views, the root FrameLayout at index 0 and the text view at index 1. It
 * then invalidates, so the first pass writes the text even if setItem is never called.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.BR;

public class ItemStringBindingImpl extends ItemStringBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemStringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 2 views into an array, with no included layouts and no
        // id-only views listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemStringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags that located the views during mapping are cleared once the fields hold the
        // views.
        this.mboundView0.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than OR-ing, which is harmless: executeBindings reads mItem
                // directly and tests mask 0x3, which covers both bits.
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
        if (BR.item == variableId) {
            setItem((String) variable);
        }
        else {
            // Any variable id other than BR.item is rejected with false, so callers can tell this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable String Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable fields are registered, because the local field count is 0, so no
                // field change ever calls for a rebind.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is read and cleared in one locked step, so a setItem during binding sets
            // its bit again for the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemJavaLangString = mItem;

        // Example: after setItem("abc") the mask is 0x1, and 0x1 & 0x3 is nonzero, so the text
        // becomes "abc". A pass with mask 0 writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, itemJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for the multi-choice value row. It maps the layout's three views by index
 * (root, text and check box) and tracks changed variables as bits in mDirtyFlags. On
 * executeBindings it writes the item's name into the TextView and the unboxed checked flag into
 * the check box. setItem and setChecked each set one bit and request a rebind. The constructor
 * calls invalidateAll, so the first pass writes both views.
 */
package ru.am.components.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AmruItemValueMutliChoiceBindingImpl extends AmruItemValueMutliChoiceBinding  {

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
    private final android.view.View mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatCheckBox mboundView2;

    public AmruItemValueMutliChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 slots. With no included layouts and no id map, the views
        // are found through the binding tags the layout gives them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AmruItemValueMutliChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clearing the tag after lookup removes the marker mapBindings used. setRootTag then puts
        // this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatCheckBox) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Both masks tested in executeBindings, 0x5 and 0x6,
                // include it, so a full invalidation rewrites the text and the check box.
                mDirtyFlags = 0x4L;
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
        // Ids come from ru.am.components.BR. Any id other than item or checked returns false,
        // which tells the caller this layout has no such variable.
        if (ru.am.components.BR.item == variableId) {
            setItem((ru.am.components.models.Selectable) variable);
        }
        else if (ru.am.components.BR.checked == variableId) {
            // A value that is not a Boolean throws ClassCastException here.
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.am.components.models.Selectable Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks only the item, so the next pass rewrites the text and leaves the check
            // box alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ru.am.components.BR.item);
        super.requestRebind();
    }
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ru.am.components.BR.checked);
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
            // The flags are copied and zeroed under the lock. A setter called during the pass
            // therefore sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.am.components.models.Selectable item = mItem;
        java.lang.Boolean checked = mChecked;

        // Example: after setItem alone, dirtyFlags is 0x1. Then 0x1 & 0x5 is non-zero and the text
        // is set, while 0x1 & 0x6 is zero and the check box is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item clears the text instead of leaving the previous name in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, item != null ? item.getName() : null);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // safeUnbox turns a null checked into false, so an unset flag shows an unchecked box.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(checked));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): checked
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

/*
 * Shows a FilterItem in the chip. setItem marks dirty bit 0x1 and requests a rebind, and
 * executeBindings reads the item's value and iconRes fields and hands them to the title and icon
 * views. The dirty flags are shared between the setters and the bind pass, and they are read and
 * cleared under a lock on the binding. The close icon is located by id rather than by binding tag
 * and never receives data.
 */
package ru.albenix.amru.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.BR;
import ru.albenix.amru.R;
import ru.albenix.amru.ui.adapter.BindingAdapterHelper;

public class ItemFilterShortBindingImpl extends ItemFilterShortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by id; this maps iv_close to slot 3 of the
        // bindings array so it can still be handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemFilterShortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root CardView at 0, the icon at 1, the title at 2 and the close icon at
        // 3 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFilterShortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only views carrying binding tags have them cleared; ivClose has none to clear.
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the rebind-all bit.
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
            setItem((ru.albenix.amru.ui.adapter.serp.AlphaDealerHeaderItemWithTabs.FilterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.albenix.amru.ui.adapter.serp.AlphaDealerHeaderItemWithTabs.FilterItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there are no field changes to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence itemValue = null;
        boolean itemIconRes = false;
        ru.albenix.amru.ui.adapter.serp.AlphaDealerHeaderItemWithTabs.FilterItem item = mItem;
        int itemIconResInt0 = 0;

        // 0x3 matches either an item change or a full rebind, so both paths refresh all three
        // outputs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.value
                    itemValue = item.value;
                    // read item.iconRes
                    itemIconResInt0 = item.iconRes;
                }


                // read item.iconRes != 0
                itemIconRes = (itemIconResInt0) != (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapterHelper.setImageViewResource(this.ivIcon, itemIconResInt0);
            BindingAdapterHelper.setVisibility(this.ivIcon, itemIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

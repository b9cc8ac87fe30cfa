/*
 * Concrete binding for item_value_choice that keeps all pending work in one bit mask. setItem sets
 * 0x1, setChecked sets 0x2 and invalidateAll sets 0x4. Each of them then requests a rebind.
 * executeBindings takes and clears the mask under the lock, then updates only the views whose
 * inputs changed. The name text follows mask 0x5 (item or everything). The marker visibility and
 * root background follow mask 0x6 (checked or everything).
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.am.components.models.Nameable;
import ru.albenix.amru.BR;
import ru.albenix.amru.R;

public class ItemValueChoiceBindingImpl extends ItemValueChoiceBinding {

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
    private final android.widget.LinearLayout mboundView0;

    public ItemValueChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views, as the casts below show: the root LinearLayout at index 0,
        // the name at index 1 and the image view at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemValueChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.icSelectedView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first pass set text, visibility and background even if
        // neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks tested in executeBindings, so it forces every view
                // to be rewritten.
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
        if (BR.item == variableId) {
            setItem((ru.am.components.models.Nameable) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            // Returns false for any id other than BR.item and BR.checked.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Nameable Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Only bit 0x1 is set, so the next pass refreshes the name but leaves the background and
        // marker alone.
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
        // Only bit 0x2 is set, so the next pass refreshes the background and marker but not the
        // name.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable fields are registered, so this never triggers a rebind.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the mask inside the lock means a setter called during binding sets its bit
            // again for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        ru.am.components.models.Nameable item = mItem;
        boolean checkedValue = false;
        android.graphics.drawable.Drawable background = null;
        java.lang.Boolean checked = mChecked;

        // 0x5 combines the item bit with the invalidate-all bit.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves itemName null, and null is then passed to setText.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(checked)
                checkedValue = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            // This records in the local copy which branch checked took: 0x10 for true and 0x8 for
            // false.
            if((dirtyFlags & 0x6L) != 0) {
                if(checkedValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(checked) ? @drawable/bg_parameter_item_highlighted : @drawable/bg_parameter_item
                background = ((checkedValue) ? (androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView0, R.drawable.bg_parameter_item_highlighted)) : (androidx.databinding.ViewDataBinding.getDrawableFromResource(mboundView0, R.drawable.bg_parameter_item)));
        }
        // Example: setChecked(true) gives mask 0x2. Since 0x2 & 0x6 is nonzero, setVisibility gets
        // true and the root gets bg_parameter_item_highlighted. Since 0x2 & 0x5 is 0, the name is
        // not touched. setChecked(null) unboxes to false and picks bg_parameter_item.
        if ((dirtyFlags & 0x6L) != 0) {
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.icSelectedView, checkedValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, background);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): checked
        flag 2 (0x4L): null
        flag 3 (0x8L): checked is false
        flag 4 (0x10L): checked is true
    flag mapping end*/
}

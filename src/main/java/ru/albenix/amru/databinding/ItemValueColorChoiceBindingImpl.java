/*
 * Concrete binding for item_value_color_choice that tracks pending work in one bit mask. setItem
 * sets 0x1, setChecked sets 0x2 and invalidateAll sets 0x4. executeBindings takes and clears the
 * mask under the lock. Item or invalidate (mask 0x5) drives the name, the icon background and the
 * icon visibility. Checked or invalidate (mask 0x6) drives the marker visibility and the root
 * background. The icon is shown when the item has a hex value or, failing that, a color. The color
 * is read only when hex is null.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.BR;
import ru.albenix.amru.R;
import ru.albenix.amru.model.Item;

public class ItemValueColorChoiceBindingImpl extends ItemValueColorChoiceBinding {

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

    public ItemValueColorChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views: the root LinearLayout at index 0, the icon at 1, the name
        // at 2 and the image view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemValueColorChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icSelectedView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first pass write every view even if no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is included in both masks 0x5 and 0x6, so every view is rewritten.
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
            setItem((ru.albenix.amru.model.Item) variable);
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
    public void setItem(@Nullable Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Sets only bit 0x1, so the next pass refreshes the name and icon but not the background
        // or marker.
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checked);
        // Sets only bit 0x2, so the next pass refreshes the background and marker but not the name
        // or icon.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // No observable fields are registered, so no field change causes a rebind.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step keeps a concurrent setter's bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        ru.albenix.amru.model.Item item = mItem;
        boolean checkedValue = false;
        android.graphics.drawable.Drawable background = null;
        java.lang.String itemHex = null;
        boolean itemHexIsNotNull = false;
        boolean itemColorIsNotNull = false;
        boolean iconVisible = false;
        java.lang.Boolean checked = mChecked;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves both name and hex null, which later sends null text and hides
                // the icon.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.hex
                    itemHex = item.getHex();
                }


                // read item.hex != null
                itemHexIsNotNull = (itemHex != null);
            // This records in the local mask whether hex is null (0x20) or present (0x40). The
            // 0x20 bit gates the color read below.
            if((dirtyFlags & 0x5L) != 0) {
                if(itemHexIsNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(checked)
                checkedValue = androidx.databinding.ViewDataBinding.safeUnbox(checked);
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
        // the color is only looked at when there is no hex value
        if ((dirtyFlags & 0x20L) != 0) {
                // With a null item the color check is skipped and itemColorIsNotNull stays false.
                if (item != null) {
                    // read item.color != null
                    itemColorIsNotNull = (item.getColor() != null);
                }
        }
        // Example: an item with a null hex and a non-null color gives mask 0x1, then hex-null sets
        // 0x20, the color is found, and iconVisible is true. A null item gives false.
        if ((dirtyFlags & 0x5L) != 0) {
                // read item.hex != null ? true : item.color != null
                iconVisible = ((itemHexIsNotNull) ? (true) : (itemColorIsNotNull));
        }
        // Example: setChecked(null) unboxes to false, so the marker visibility gets false and the
        // background is bg_parameter_item. The name and icon are untouched because 0x2 & 0x5 is 0.
        if ((dirtyFlags & 0x6L) != 0) {
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.icSelectedView, checkedValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, background);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.iconView, iconVisible);
            // The whole Item, possibly null, goes to setBackgroundColor on every pass where item
            // or invalidate is set.
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setBackgroundColor(this.iconView, item);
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
        flag 5 (0x20L): item.hex is null
        flag 6 (0x40L): item.hex is not null
    flag mapping end*/
}

/*
 * Fills the ViewFilterLocationBinding fields from an inflated view_filter_location tree through a
 * seven-slot array filled by mapBindings, then sets a dirty flag that only executeBindings clears.
 * With no variables, executeBindings has no views to update and only resets the flag. As a result,
 * hasPendingBindings is true only between invalidateAll and the next pass.
 */
package ru.albenix.amru.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

public class ViewFilterLocationBindingImpl extends ViewFilterLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 come from ids, and slot 0 is the root RelativeLayout, giving the seven
        // slots passed to mapBindings.
        sViewsWithIds.put(R.id.fl_pin, 1);
        sViewsWithIds.put(R.id.iv_pin, 2);
        sViewsWithIds.put(R.id.tv_change_location_title, 3);
        sViewsWithIds.put(R.id.tv_region_value, 4);
        sViewsWithIds.put(R.id.fl_chevron_right, 5);
        sViewsWithIds.put(R.id.iv_chevron_right, 6);
    }

    public ViewFilterLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewFilterLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base parameter order, so the slot numbers jump (5, 1, 6, 2, 0, 3, 4);
        // each must match the id table above.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.locationLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

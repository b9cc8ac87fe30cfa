/*
 * Builds the view binding for a LinearLayout holding three radio buttons in a radio group, and
 * gives each button a start drawable from its own selector resource. The constructor fills a
 * five-slot view array, passes the buttons and the group to the parent, and marks the binding
 * dirty. The first executeBindings pass then applies the drawables. No variables are bound, so the
 * drawables are applied again only after another invalidateAll.
 */
package ru.albenix.amru.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;
import ru.albenix.amru.ui.adapter.BindingAdapterHelper;

public class LayoutAdvertListDisplayTypeBindingImpl extends LayoutAdvertListDisplayTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the radio group is looked up by id, into slot 4. Slots 0 to 3 hold the root and the
        // three buttons, whose tags the constructor clears after mapping.
        sViewsWithIds.put(R.id.rgDisplayType, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 is the only flag and means rebind everything. The field starts with all bits set,
     * and the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LayoutAdvertListDisplayTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutAdvertListDisplayTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order, so the button slots are
        // passed as 2, 1, 3 and not in ascending order.
        super(bindingComponent, root, 0
            , (AppCompatRadioButton) bindings[2]
            , (AppCompatRadioButton) bindings[1]
            , (AppCompatRadioButton) bindings[3]
            , (RadioGroup) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbDisplayCards.setTag(null);
        this.rbDisplayGrid.setTag(null);
        this.rbDisplayList.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so the drawables are applied on the first
        // binding pass.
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
            // This is true from construction until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock. An invalidateAll that runs after this
            // point sets the bit again and schedules another pass, so its request is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so the three selector drawables are reloaded on the
        // first pass and after each explicit invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapterHelper.setDrawableStart(this.rbDisplayCards, getDrawableFromResource(rbDisplayCards, R.drawable.adv_display_cards_selector));
            BindingAdapterHelper.setDrawableStart(this.rbDisplayGrid, getDrawableFromResource(rbDisplayGrid, R.drawable.adv_display_grid_selector));
            BindingAdapterHelper.setDrawableStart(this.rbDisplayList, getDrawableFromResource(rbDisplayList, R.drawable.adv_display_list_selector));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }
}

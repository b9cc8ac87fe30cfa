/*
 * Implements the item_car_info_param binding, which writes fieldName into one TextView and
 * fieldVal into another. Each setter stores its string, ORs its own bit into mDirtyFlags (0x1 for
 * the name, 0x2 for the value) and requests a rebind, while invalidateAll assigns 0x4.
 * executeBindings clears the flags under the object lock, then reads both fields and updates only
 * the views whose bits, or the 0x4 bit, were set.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCarInfoParamBindingImpl extends ItemCarInfoParamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map: slots 1 and 2 are filled from the binding tags on the two TextViews rather
        // than from ids.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemCarInfoParamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the name view at 1 and the value view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCarInfoParamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings, so a full invalidation refreshes both
                // text views.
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
        // Dispatches BR.fieldName and BR.fieldVal to their setters. A non-String value makes the
        // cast throw ClassCastException, and an unknown id returns false.
        if (ru.albenix.amru.BR.fieldName == variableId) {
            setFieldName((java.lang.String) variable);
        }
        else if (ru.albenix.amru.BR.fieldVal == variableId) {
            setFieldVal((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFieldName(@Nullable java.lang.String FieldName) {
        this.mFieldName = FieldName;
        synchronized(this) {
            // ORed so other pending bits survive. A pending 0x2 becomes 0x3, and both views update
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ru.albenix.amru.BR.fieldName);
        super.requestRebind();
    }
    public void setFieldVal(@Nullable java.lang.String FieldVal) {
        this.mFieldVal = FieldVal;
        synchronized(this) {
            // A lone setFieldVal leaves 0x2, which executeBindings matches only against the value
            // view's mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ru.albenix.amru.BR.fieldVal);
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
            dirtyFlags = mDirtyFlags;
            // The fields are read after the lock is released. A setter that runs in between sets a
            // fresh bit and schedules another pass, so the newer text still reaches the views.
            mDirtyFlags = 0;
        }
        java.lang.String fieldName = mFieldName;
        java.lang.String fieldVal = mFieldVal;

        // 0x5 is the name bit 0x1 plus the full-invalidation bit 0x4. For flags 0x2 the result is
        // 0x2 & 0x5 = 0, so the name view is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null fieldName ends up as empty text in the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, fieldName);
        }

        // 0x6 is the value bit 0x2 plus 0x4. For flags 0x2 the result is 0x2 & 0x6 = 0x2, so the
        // value view is updated.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, fieldVal);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fieldName
        flag 1 (0x2L): fieldVal
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

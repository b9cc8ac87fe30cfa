/*
 * Concrete binding for the phone request screen. It maps an eight-slot view array into the
 * parent's fields, keeps the included progress binding private and registers it as a child. The
 * screen observes nothing (local field count 0), so its own dirty mask has one flag, meaning
 * rebind everything. Executing only clears that flag and runs the progress binding.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRequestPhoneBindingImpl extends FragmentRequestPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the FrameLayout root, slot 1 the included progress binding nested directly in
        // it, and slots 2 to 7 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_progress_view"},
            new int[] {1},
            new int[] {ru.albenix.amru.R.layout.layout_progress_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.albenix.amru.R.id.tv_sms_warning, 2);
        sViewsWithIds.put(ru.albenix.amru.R.id.iv_phone, 3);
        sViewsWithIds.put(ru.albenix.amru.R.id.til_phone, 4);
        sViewsWithIds.put(ru.albenix.amru.R.id.et_phone, 5);
        sViewsWithIds.put(ru.albenix.amru.R.id.tv_next, 6);
        sViewsWithIds.put(ru.albenix.amru.R.id.tv_user_agreement, 7);
    }
    @NonNull
    private final ru.albenix.amru.databinding.LayoutProgressViewBinding mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView01;

    public FragmentRequestPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRequestPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the edit text is slot 5
        // yet passed first, and the warning text is slot 2 yet passed fifth.
        super(bindingComponent, root, 0
            , (ru.albenix.amru.ui.widgets.CustomEditText) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (ru.albenix.amru.databinding.LayoutProgressViewBinding) bindings[1];
        // Makes this binding the progress binding's container, so the child's rebind requests go
        // through this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.FrameLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag here and marks a full invalidation.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The mask is cleared first; the child then binds whatever it has pending.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

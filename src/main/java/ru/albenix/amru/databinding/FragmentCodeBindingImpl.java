/*
 * Connects the code-entry layout's views to this binding. The static tables say which slot of the
 * bindings array each view fills, and which slot the included progress layout fills. The private
 * constructor hands those slots to the base class. The remaining methods keep one dirty word and
 * pass invalidation, pending checks, the lifecycle owner and execution on to the included progress
 * binding.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

public class FragmentCodeBindingImpl extends FragmentCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root FrameLayout, 1 is the included progress layout, and 2 to 6
        // are the views listed below; the same 7 is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view in slot 0, and its binding, built from
        // layout_progress_view, is stored in slot 1.
        sIncludes.setIncludes(0
            , new String[] {"layout_progress_view"}
            , new int[] {1}
            , new int[] {R.layout.layout_progress_view});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot; for example, et_code goes to slot 4, which the constructor
        // casts to CustomEditText and passes as the first view argument.
        sViewsWithIds.put(R.id.tv_sms_warning, 2);
        sViewsWithIds.put(R.id.til_code, 3);
        sViewsWithIds.put(R.id.et_code, 4);
        sViewsWithIds.put(R.id.tv_resend, 5);
        sViewsWithIds.put(R.id.tv_proceed, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView01;
    @NonNull
    private final ru.albenix.amru.databinding.LayoutProgressViewBinding mboundView0;

    public FragmentCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the seven-element array that the private constructor
        // casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.albenix.amru.ui.widgets.CustomEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // This must be assigned before invalidateAll runs at the end of the constructor, because
        // invalidateAll dereferences it.
        this.mboundView0 = (ru.albenix.amru.databinding.LayoutProgressViewBinding) bindings[1];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the root view; setRootTag then records this binding on the root.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and the included binding is invalidated
                // too, so both are covered by the one rebind request.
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
        // A pending change in the included progress layout also makes this binding pending.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are handled, so any id and value are accepted, nothing is stored, and true
        // is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the included binding follows the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Because the flags are cleared under the lock first, an invalidateAll that arrives
            // during the pass leaves them nonzero for the next pass.
            mDirtyFlags = 0;
        }
        // The only binding work here is running the included layout's pending bindings.
        executeBindingsOn(mboundView0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 was passed to super, so there are no observed fields and no
        // change is handled.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

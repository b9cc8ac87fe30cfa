/*
 * Wires the auth screen layout to its binding. A static table sends ten view ids to slots 1 to 10
 * of the array that mapBindings fills from the inflated tree, and the private constructor passes
 * those slots to the superclass in slot order while slot 0 holds the root. The layout has no
 * variables or observed fields, so a rebind only clears the dirty flag, which invalidateAll,
 * hasPendingBindings and executeBindings share under the binding's own lock.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentAuthBindingImpl extends FragmentAuthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the array slot the view lands in and must match the cast order in the
        // private constructor; for example R.id.tv_sign_in goes to slot 9, the ninth view handed
        // to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.albenix.amru.R.id.et_data, 1);
        sViewsWithIds.put(ru.albenix.amru.R.id.et_password, 2);
        sViewsWithIds.put(ru.albenix.amru.R.id.iv_data, 3);
        sViewsWithIds.put(ru.albenix.amru.R.id.til_data, 4);
        sViewsWithIds.put(ru.albenix.amru.R.id.til_password, 5);
        sViewsWithIds.put(ru.albenix.amru.R.id.tv_forgot_password, 6);
        sViewsWithIds.put(ru.albenix.amru.R.id.tv_generated_password, 7);
        sViewsWithIds.put(ru.albenix.amru.R.id.tv_other_option, 8);
        sViewsWithIds.put(ru.albenix.amru.R.id.tv_sign_in, 9);
        sViewsWithIds.put(ru.albenix.amru.R.id.v_special_space, 10);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public FragmentAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 sizes the array: slot 0 for the root plus the ten views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (ru.albenix.amru.ui.widgets.CustomEditText) bindings[1]
            , (ru.albenix.amru.ui.widgets.CustomEditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // The root's layout-time tag was only needed by mapBindings to find it; once it is
        // cleared, setRootTag ties this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and marks a full rebind as pending until executeBindings
                // clears it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means an invalidateAll that arrives
            // during the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}

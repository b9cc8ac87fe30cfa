/*
 * Maps the certificate layout's views into the base class and handles the progressState variable,
 * which no view reads. setProgressState only stores the value: it marks nothing dirty and
 * schedules no rebind. executeBindings just clears the flags left by invalidateAll.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.albenix.amru.BR;

public class FragmentCarPriceCertificateBindingImpl extends FragmentCarPriceCertificateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // All four exposed views are found by id at slots 1 to 4; slot 0 is the root.
        sViewsWithIds.put(ru.albenix.amru.R.id.tv_special_proposal, 1);
        sViewsWithIds.put(ru.albenix.amru.R.id.fl_carpice_details, 2);
        sViewsWithIds.put(ru.albenix.amru.R.id.b_proceed, 3);
        sViewsWithIds.put(ru.albenix.amru.R.id.b_skip, 4);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentCarPriceCertificateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentCarPriceCertificateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // The root LinearLayout is kept privately. It is the only view whose tag is cleared,
        // because the other four are found by id.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit. No view is bound to a variable, so the pass it triggers
            // only resets the flags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A non-Boolean value for progressState throws
        // ClassCastException at the cast.
        if (BR.progressState == variableId) {
            setProgressState((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgressState(@Nullable java.lang.Boolean ProgressState) {
        // Sets no dirty bit, sends no notification and requests no rebind; the value is visible
        // only through getProgressState.
        this.mProgressState = ProgressState;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write to views. Clearing the flags makes hasPendingBindings
            // return false afterward.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressState
        flag 1 (0x2L): null
    flag mapping end*/
}

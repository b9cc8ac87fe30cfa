/*
 * Concrete binding for the user adverts layout, which also owns a nested binding for an included
 * layout_progress_view. mapBindings fills five slots: 0 is the root FrameLayout, 1 the included
 * binding, and 2 to 4 the named views. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the nested binding, so the included layout refreshes and reports
 * its state together with this one.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.albenix.amru.R;

public class FragmentUserAdvertsBindingImpl extends FragmentUserAdvertsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 5 matches the slot count; setIncludes(0, ...) records that the root in slot 0 contains
        // one include of layout_progress_view, whose binding goes in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_progress_view"},
            new int[] {1},
            new int[] {R.layout.layout_progress_view});
        // Registered ids start at slot 2 because slots 0 and 1 are taken by the root and the
        // include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.listView, 2);
        sViewsWithIds.put(R.id.btnDeleteAds, 3);
        sViewsWithIds.put(R.id.emptyLayout, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final ru.albenix.amru.databinding.LayoutProgressViewBinding mboundView01;

    public FragmentUserAdvertsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the included binding and three id-registered views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentUserAdvertsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's order, not slot order: btnDeleteAds comes from slot
        // 3, emptyLayout from slot 4 and listView from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (ru.am.design.ActionMessageView) bindings[4]
            , (android.widget.ListView) bindings[2]
            );
        this.mboundView01 = (ru.albenix.amru.databinding.LayoutProgressViewBinding) bindings[1];
        // Records this binding as the container of the nested progress-view binding.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The nested binding is invalidated too, so a full refresh also covers the progress view.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flag is clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes under the same lifecycle owner as this one.
        mboundView01.setLifecycleOwner(lifecycleOwner);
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
        synchronized(this) {
            // This binding's own flag is cleared first; executeBindingsOn then runs the nested
            // binding's pending work in the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

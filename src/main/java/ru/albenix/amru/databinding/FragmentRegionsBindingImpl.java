/*
 * Binds the regions screen, a coordinator root with an app bar, a toolbar, two recycler views and
 * an included progress layout. The constructor maps the inflated tree into a six-slot array, hands
 * the typed views to the parent and invalidates everything so that a first pass is scheduled.
 * invalidateAll, onFieldChange, hasPendingBindings and executeBindings share one dirty mask,
 * guarded by the object's lock. Executing only clears that mask and runs the progress binding.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.BR;

public class FragmentRegionsBindingImpl extends FragmentRegionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included progress binding, and slots 2 to 5 the views
        // listed in sViewsWithIds; the include sits directly in the view of slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_progress_view"},
            new int[] {1},
            new int[] {ru.albenix.amru.R.layout.layout_progress_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.albenix.amru.R.id.appBarLayout, 2);
        sViewsWithIds.put(ru.albenix.amru.R.id.toolbar, 3);
        sViewsWithIds.put(ru.albenix.amru.R.id.rv_all, 4);
        sViewsWithIds.put(ru.albenix.amru.R.id.rv_search_result, 5);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentRegionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRegionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the progress binding is observed as field 0. Arguments follow the
        // parent's parameter order, so slot 4 (rv_all) comes before slot 1.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (ru.albenix.amru.databinding.LayoutProgressViewBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) means a full invalidation and overwrites any pending bits; the
                // progress binding keeps its own mask.
                mDirtyFlags = 0x2L;
        }
        tlpvProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tlpvProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is dropped; the call reports true for any id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tlpvProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTlpvProgress((ru.albenix.amru.databinding.LayoutProgressViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTlpvProgress(ru.albenix.amru.databinding.LayoutProgressViewBinding TlpvProgress, int fieldId) {
        // Only a whole-binding change (BR._all) sets flag 0 and asks for a rebind; any
        // single-field change returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the child runs means a change flagged while it binds sets a fresh
            // bit rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(tlpvProgress);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tlpvProgress
        flag 1 (0x2L): null
    flag mapping end*/
}

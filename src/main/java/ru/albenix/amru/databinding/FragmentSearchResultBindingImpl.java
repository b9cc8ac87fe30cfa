/*
 * Fills the search-result handles from an inflated tree and carries one extra binding, the parent
 * class does not expose it. That binding belongs to a progress-view layout included directly in
 * the root CoordinatorLayout. The constructor registers that include as a contained binding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding's single dirty bit and then pass the call on to it. No variables or observed fields
 * exist here.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.albenix.amru.R;

public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 slots: 0 is the root, 1 the progress include, and 2 to 10 the views with ids. The
        // include is attached to slot 0, the root itself.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_progress_view"},
            new int[] {1},
            new int[] {R.layout.layout_progress_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.srl_refresh, 4);
        sViewsWithIds.put(R.id.listView, 5);
        sViewsWithIds.put(R.id.v_no_items, 6);
        sViewsWithIds.put(R.id.amv_no_connection, 7);
        sViewsWithIds.put(R.id.hv_hint, 8);
        sViewsWithIds.put(R.id.v_anchor_with_margin_for_fab, 9);
        sViewsWithIds.put(R.id.ccv_comparison_count, 10);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @Nullable
    private final ru.albenix.amru.databinding.LayoutProgressViewBinding mboundView01;

    public FragmentSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The casts follow the parent's parameter order; for example,
        // bindings[7] becomes amvNoConnection because R.id.amv_no_connection maps to 7.
        super(bindingComponent, root, 0
            , (ru.am.design.ActionMessageView) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (ru.albenix.amru.ui.widgets.ComparisonCountView) bindings[10]
            , (ru.albenix.amru.ui.widgets.hint.HintView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.view.View) bindings[9]
            , (ru.am.design.ActionMessageView) bindings[6]
            );
        this.mboundView01 = (ru.albenix.amru.databinding.LayoutProgressViewBinding) bindings[1];
        // Routes the include's rebind requests through this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for no variable. The field starts as all ones, so this call in the
                // constructor is what narrows it to this single bit.
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated directly, so its own state is reset along with bit 0 here.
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
        // Pending work in the include counts as pending for this binding.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before forwarding, so the pass refreshes only the include's
            // views.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

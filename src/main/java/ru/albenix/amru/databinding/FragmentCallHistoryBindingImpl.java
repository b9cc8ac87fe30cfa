/*
 * Concrete call history binding that fills five slots: 0 the root, 1 and 2 the included progress
 * and toolbar layouts, and 3 and 4 the empty view and the list found by id. It observes the two
 * child bindings as local fields 0 and 1, so a change reported by either one sets that child's
 * dirty bit. Invalidation, the pending check and the lifecycle owner are all forwarded to both
 * children. executeBindings binds no expressions of its own and only runs the children's pending
 * bindings.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCallHistoryBindingImpl extends FragmentCallHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Included layouts are direct children of the root (index 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The three arrays line up by position (layout name, slot, layout id), so
        // layout_with_toolbar_white goes to slot 2.
        sIncludes.setIncludes(0,
            new String[] {"layout_progress_view", "layout_with_toolbar_white"},
            new int[] {1, 2},
            new int[] {ru.albenix.amru.R.layout.layout_progress_view, ru.albenix.amru.R.layout.layout_with_toolbar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.albenix.amru.R.id.amv_empty, 3);
        sViewsWithIds.put(ru.albenix.amru.R.id.rv_list, 4);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public FragmentCallHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 5 matches the IncludedLayouts size and covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCallHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves ids 0 and 1 for the two contained bindings, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ru.am.design.ActionMessageView) bindings[3]
            , (ru.albenix.amru.databinding.LayoutProgressViewBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (ru.am.navigation.databinding.LayoutWithToolbarWhiteBinding) bindings[2]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is this binding's own bit; the two children are invalidated separately on
                // the next lines.
                mDirtyFlags = 0x4L;
        }
        progressLayout.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, because executeBindings below runs
        // the children's bindings.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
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
        // Forwarding the owner lets LiveData used inside the included layouts be observed under
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressLayout((ru.albenix.amru.databinding.LayoutProgressViewBinding) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((ru.am.navigation.databinding.LayoutWithToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressLayout(ru.albenix.amru.databinding.LayoutProgressViewBinding ProgressLayout, int fieldId) {
        // Only a whole-binding change (BR._all) marks the parent dirty; any other field id returns
        // false, meaning nothing here changed.
        if (fieldId == ru.albenix.amru.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ru.am.navigation.databinding.LayoutWithToolbarWhiteBinding ToolbarLayout, int fieldId) {
        if (fieldId == ru.albenix.amru.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock means a change that arrives during the pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, in this pass, rather than on
        // the child's own schedule.
        executeBindingsOn(progressLayout);
        executeBindingsOn(toolbarLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressLayout
        flag 1 (0x2L): toolbarLayout
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

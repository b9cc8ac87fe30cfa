/*
 * Binds the pager layout: a FrameLayout root in slot 0, the progress include in slot 1, and the
 * ViewPager, found by id, in slot 2. It holds no variables, so its only dirty bits are 0x1 for a
 * whole-include change and 0x2 for a full invalidation. Each bind pass simply forwards to the
 * progress include.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.albenix.amru.BR;

public class FragmentAdvertDetailPagerBindingImpl extends FragmentAdvertDetailPagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots. Slot 0 is the root, which contains the include placed in slot 1,
        // and slot 2 is reserved for the ViewPager looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_progress_view"},
            new int[] {1},
            new int[] {ru.albenix.amru.R.layout.layout_progress_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.albenix.amru.R.id.vp_adverts, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentAdvertDetailPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAdvertDetailPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field, id 0, is the progress include that onFieldChange handles.
        super(bindingComponent, root, 1
            , (ru.albenix.amru.databinding.LayoutProgressViewBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x2, invalidates the include, then requests a single rebind that covers both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable is held here, so every id is answered with true and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
          return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgressLayout((ru.albenix.amru.databinding.LayoutProgressViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-include change sets bit 0x1 and asks for a rebind; changes to a single property
     * return false.
     */
    private boolean onChangeProgressLayout(ru.albenix.amru.databinding.LayoutProgressViewBinding ProgressLayout, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The bits are cleared without being read, because the only work is running the include's
     * bindings, which does nothing when the include has no pending changes.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(progressLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressLayout
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the item_vas_terms layout, which has no variables; its only work is giving
 * tvTermDescription1 an end drawable from ic_my_target. invalidateAll sets flag bit 0x1.
 * executeBindings clears the flags under the lock and applies the drawable only when that bit was
 * set.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import ru.albenix.amru.R;

public class ItemVasTermsBindingImpl extends ItemVasTermsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_term_description_2 is looked up by id into slot 2, so, unlike the tagged views, its
        // tag is not cleared.
        sViewsWithIds.put(ru.albenix.amru.R.id.tv_term_description_2, 2);
    }
    // every binding is pending until the first executeBindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemVasTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemVasTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.tvTermDescription1.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 in place of the all-ones starting value, so the first pass applies the
        // drawable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so the drawable is applied again only on a full
        // refresh.
        if ((dirtyFlags & 0x1L) != 0) {

            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setDrawableEnd(this.tvTermDescription1, getDrawableFromResource(tvTermDescription1, R.drawable.ic_my_target));
        }
    }
}

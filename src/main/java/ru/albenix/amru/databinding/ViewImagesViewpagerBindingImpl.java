/*
 * Binds a layout that has more than one root view and holds a photo container, a placeholder image
 * and a pager, with no bound variables. The constructor fills a four-slot view array, passes slots
 * 1 to 3 to the base class and keeps slot 0 for itself. It then schedules a first pass, in which
 * executeBindings only clears the dirty flag.
 */
package ru.albenix.amru.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

public class ViewImagesViewpagerBindingImpl extends ViewImagesViewpagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The placeholder and pager are found by id and get fixed slots 2 and 3, while slots 0 and
        // 1 come from layout tags.
        sViewsWithIds.put(R.id.placeholderView, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }
    @NonNull
    private final ru.am.design.RectangleFrameLayout mboundView0;

    public ViewImagesViewpagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewImagesViewpagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (ru.am.design.RectangleViewPager) bindings[3]
            );
        // Clears the tag that mapBindings used to find this view.
        this.layoutToDisplayPhotos.setTag(null);
        this.mboundView0 = (ru.am.design.RectangleFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag bit, and hasPendingBindings reports true while it is set.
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
            // Any id counts as set, yet nothing is stored.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Backs the feedback call layout with one variable, salePoint, tracked by two dirty bits: 0x1 for
 * salePoint and 0x2 set by invalidateAll. The constructor maps the root and the four id-bearing
 * views into a five-slot array, passes slots 1 to 4 to the parent, links the root to this binding
 * and invalidates so the first frame binds. setSalePoint, reached directly or through setVariable,
 * stores the value, sets its bit, notifies observers and schedules a rebind. executeBindings takes
 * and clears the mask under the same lock that hasPendingBindings reads.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFeedbackCallBindingImpl extends FragmentFeedbackCallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the view's slot in the bindings array; slot 0 is kept for the root.
        sViewsWithIds.put(ru.albenix.amru.R.id.cpv_feedback_call, 1);
        sViewsWithIds.put(ru.albenix.amru.R.id.efv_feedback_call, 2);
        sViewsWithIds.put(ru.albenix.amru.R.id.fl_feedback_call, 3);
        sViewsWithIds.put(ru.albenix.amru.R.id.tv_feedback_call, 4);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public FragmentFeedbackCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: the root at 0 and the four views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.albenix.amru.ui.widgets.CircularProgressView) bindings[1]
            , (ru.am.design.fieldviews.EditFieldView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // Clears the root's tag before setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is overwritten rather than OR-ed, so a pending 0x1 for salePoint
                // becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit, 0x1 from setSalePoint or 0x2 from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the salePoint id matches; any other id returns false and changes nothing, and a
        // value that is not a SalePoint throws ClassCastException at the cast.
        if (ru.albenix.amru.BR.salePoint == variableId) {
            setSalePoint((ru.albenix.amru.model.SalePoint) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSalePoint(@Nullable ru.albenix.amru.model.SalePoint SalePoint) {
        this.mSalePoint = SalePoint;
        synchronized(this) {
            // OR keeps earlier bits: after the constructor leaves 0x2, a set before the frame runs
            // gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the salePoint property are notified before the rebind is requested.
        notifyPropertyChanged(ru.albenix.amru.BR.salePoint);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the parent was given 0, so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under one lock keeps a flag set by another thread
            // afterwards pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): salePoint
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

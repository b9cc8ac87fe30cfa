/*
 * Takes the six child views of this layout that carry ids and hands them, each cast to its own
 * type, to FragmentSubscriptionDetailBinding. After that the class only tracks whether a rebind is
 * pending. The public constructor walks the root view once through mapBindings into a seven-slot
 * array, and the private constructor casts each slot. invalidateAll sets mDirtyFlags,
 * hasPendingBindings reads it and executeBindings clears it, each under the object lock.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSubscriptionDetailBindingImpl extends FragmentSubscriptionDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // six ids take slots 1 to 6.
        sViewsWithIds.put(ru.albenix.amru.R.id.btn_continue, 1);
        sViewsWithIds.put(ru.albenix.amru.R.id.det_email, 2);
        sViewsWithIds.put(ru.albenix.amru.R.id.otherRateView, 3);
        sViewsWithIds.put(ru.albenix.amru.R.id.rateGroup, 4);
        sViewsWithIds.put(ru.albenix.amru.R.id.subscriptionTitleView, 5);
        sViewsWithIds.put(ru.albenix.amru.R.id.tv_user_agreement, 6);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public FragmentSubscriptionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the root slot plus the six ids mapped in sViewsWithIds. It must grow with that
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers from the static block, so bindings[1] is the view with
        // id btn_continue and bindings[6] is tv_user_agreement. The 0 means no observable fields
        // are watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (ru.am.design.hacky.DismissiveEditText) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (ru.am.design.fieldviews.FieldView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups from that view return this
        // instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class defines. The constructor's call here replaces
                // the all-bits initial value with exactly 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, because the
            // constructor leaves 0x1 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are checked here, so any id passed in is reported as set.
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
            // The flags are read and zeroed in one locked step, so a concurrent invalidateAll
            // either lands before the read or leaves its bit for the next pass.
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

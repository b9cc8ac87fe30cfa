/*
 * Fills FragmentSettingsBinding from a root view and copies name, phone and email from the
 * ProfileViewModel into their FieldViews. mapBindings fills an 8-slot array: the root at 0, the
 * included progress binding at 1 and six ids at 2 to 7. Three dirty bits, guarded by this object's
 * lock, drive rebinds: setModel sets 0x2, a change reported by the progress binding sets 0x1, and
 * invalidateAll sets 0x4. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * all pass through to the progress binding as well.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Included layouts are direct children of the root (index 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include of layout_progress_view goes to slot 1 of the 8 slots, which is why the view
        // ids below start at 2.
        sIncludes.setIncludes(0,
            new String[] {"layout_progress_view"},
            new int[] {1},
            new int[] {ru.albenix.amru.R.layout.layout_progress_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ru.albenix.amru.R.id.fl_exit, 2);
        sViewsWithIds.put(ru.albenix.amru.R.id.hv_request_result, 3);
        sViewsWithIds.put(ru.albenix.amru.R.id.pv_email, 4);
        sViewsWithIds.put(ru.albenix.amru.R.id.pv_name, 5);
        sViewsWithIds.put(ru.albenix.amru.R.id.pv_password, 6);
        sViewsWithIds.put(ru.albenix.amru.R.id.pv_phone, 7);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root, one include and six ids, and it must match the size given to
        // IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, the progress binding, handled as field id 0 in
        // onFieldChange; bindings[1] is that include, passed in the third position to match the
        // superclass parameters.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (ru.albenix.amru.ui.widgets.hint.HintView) bindings[3]
            , (ru.albenix.amru.databinding.LayoutProgressViewBinding) bindings[1]
            , (ru.am.design.fieldviews.FieldView) bindings[4]
            , (ru.am.design.fieldviews.FieldView) bindings[5]
            , (ru.am.design.fieldviews.FieldView) bindings[6]
            , (ru.am.design.fieldviews.FieldView) bindings[7]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, overwriting the all-ones start; the nested
                // binding is invalidated as well, so its views are rebound too.
                mDirtyFlags = 0x4L;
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
        // Pending work in the included progress binding also counts, so a caller waiting on this
        // binding also waits on the child.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (ru.albenix.amru.BR.model == variableId) {
            // Only BR.model is accepted; for that id the cast throws ClassCastException if the
            // value is not a ProfileViewModel.
            setModel((ru.albenix.amru.ui.fragments.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ru.albenix.amru.ui.fragments.profile.ProfileViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is ORed in, so any progress bit is kept; for example, 0x1 becomes 0x3, which
            // the 0x6 mask in executeBindings picks up.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ru.albenix.amru.BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any lifecycle-aware data it observes
        // follows the same lifecycle as this binding.
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field id 0 is the progress binding, the only local field declared in the constructor
            // call; any other id falls through to false.
            case 0 :
                return onChangeProgressLayout((ru.albenix.amru.databinding.LayoutProgressViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressLayout(ru.albenix.amru.databinding.LayoutProgressViewBinding ProgressLayout, int fieldId) {
        // Only a whole-object change counts and sets bit 0x1; any other property id returns false,
        // so no rebind is requested for it.
        if (fieldId == ru.albenix.amru.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so bits set during the pass wait for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The model reads the stored user settings on each call, so every pass shows current values.
        if ((dirtyFlags & 0x6L) != 0 && mModel != null) {
            // Mask 0x6 covers the model bit 0x2 and the full bit 0x4. After invalidateAll the
            // flags are 0x4, and 0x4 & 0x6 = 4, so the fields are written; a progress-only change,
            // 0x1, gives 0 and skips them. A null model leaves the fields as they were, and the
            // password field is never written here.
            this.pvName.setValue(mModel.getName());
            this.pvPhone.setValue(mModel.getPhone());
            this.pvEmail.setValue(mModel.getEmail());
        }
        // The included binding's pending bindings run last, whether or not this binding's own
        // fields changed.
        executeBindingsOn(progressLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressLayout
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

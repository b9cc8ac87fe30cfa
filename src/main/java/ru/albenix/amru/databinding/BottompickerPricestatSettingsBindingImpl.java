/*
 * Binds a settings picker layout with an apply Button, a ProgressBar and two SwitchCompat filters,
 * driven by the variables args and state. setArgs stores args and marks bit 0x1. setState also
 * registers state as observable at local field 0, so its whole-object change events reach
 * onChangeState and set bit 0x2. executeBindings copies and clears the flags under the lock, then
 * applies args to the switches and state to the progress bar and button. Each part runs only where
 * its own bit or the invalidation bit 0x4 is set.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BottompickerPricestatSettingsBindingImpl extends BottompickerPricestatSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the id table alone locates the four views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 match the constructor order: apply button, progress bar, modification
        // switch, region switch.
        sViewsWithIds.put(ru.albenix.amru.R.id.b_apply, 1);
        sViewsWithIds.put(ru.albenix.amru.R.id.pb_progress, 2);
        sViewsWithIds.put(ru.albenix.amru.R.id.sw_modification_filter, 3);
        sViewsWithIds.put(ru.albenix.amru.R.id.sw_region_filter, 4);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public BottompickerPricestatSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at index 0 plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottompickerPricestatSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: state is observed, so its notifyChange rebinds this layout.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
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
                // 0x4 is the invalidation bit; both masks in executeBindings include it, so the
                // first pass after construction applies args and state together.
                mDirtyFlags = 0x4L;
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
        // Example: setVariable(BR.state, s) calls setState and returns true; an unknown id returns
        // false and leaves both variables untouched.
        if (ru.albenix.amru.BR.args == variableId) {
            setArgs((ru.albenix.amru.ui.widgets.graphics.pricestat.PriceStatSettings.Args) variable);
        }
        else if (ru.albenix.amru.BR.state == variableId) {
            setState((ru.albenix.amru.ui.widgets.graphics.pricestat.PriceStatSettings.State) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Args is not observed, so a change made inside the same Args object shows only after setArgs
     * or invalidateAll is called again.
     */
    public void setArgs(@Nullable ru.albenix.amru.ui.widgets.graphics.pricestat.PriceStatSettings.Args Args) {
        this.mArgs = Args;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ru.albenix.amru.BR.args);
        super.requestRebind();
    }
    public void setState(@Nullable ru.albenix.amru.ui.widgets.graphics.pricestat.PriceStatSettings.State State) {
        // Moves the observation from the previous state to the new one before storing it; passing
        // null just drops the old listener.
        updateRegistration(0, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ru.albenix.amru.BR.state);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the state registered in setState; other ids are not observed and return
            // false.
            case 0 :
                return onChangeState((ru.albenix.amru.ui.widgets.graphics.pricestat.PriceStatSettings.State) object, fieldId);
        }
        return false;
    }
    private boolean onChangeState(ru.albenix.amru.ui.widgets.graphics.pricestat.PriceStatSettings.State State, int fieldId) {
        // State properties notify the whole object, so any change marks the state bit.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields after clearing the flags, so the pass uses the latest values even if
        // setters ran after the rebind was requested.
        ru.albenix.amru.ui.widgets.graphics.pricestat.PriceStatSettings.Args args = mArgs;
        ru.albenix.amru.ui.widgets.graphics.pricestat.PriceStatSettings.State state = mState;

        // Mask 0x5 is args (0x1) or invalidation (0x4): after setArgs alone the flags are 0x1, so
        // 0x1 & 0x5 = 0x1 runs this block while 0x1 & 0x6 = 0 skips the state block. A null args
        // skips it, leaving the switches as last set.
        if ((dirtyFlags & 0x5L) != 0 && args != null) {
            // The region switch is offered only when the advert has a region name to show.
            boolean regionNameAllowed = args.isRegionNameAllowed();
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.swRegionFilter, regionNameAllowed);
            // When not allowed, only visibility changes and the switch keeps whatever text it had.
            if (regionNameAllowed) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.swRegionFilter, args.getRegionNameWithText());
            }
            // Checked states are applied even while the region switch is hidden.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swRegionFilter, args.isRegionChecked());
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swModificationFilter, args.isModificationChecked());
        }
        // Mask 0x6 is state (0x2) or invalidation (0x4), so a state change alone leaves the
        // switches untouched; a null state skips the block.
        if ((dirtyFlags & 0x6L) != 0 && state != null) {
            // A null progress flag hides the progress bar.
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.pbProgress, androidx.databinding.ViewDataBinding.safeUnbox(state.isProgress()));
            ru.albenix.amru.ui.widgets.graphics.pricestat.PriceStatSettings.State.ButtonState buttonState = state.getButtonState();
            // A null button state leaves the apply button's enabled flag and text as they were.
            if (buttonState != null) {
                this.bApply.setEnabled(buttonState.getEnabled());
                this.bApply.setText(buttonState.getText());
            }
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): args
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

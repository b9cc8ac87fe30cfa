/*
 * Binds five nullable values to the car-cost settings layout. Two Booleans drive the two switches,
 * two Integers set the seek bar's maximum and progress, and a String becomes the text of
 * tvDownPayment. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object's lock and updates only the
 * views whose bits are set. Bit 0x20 means a full refresh and is part of every mask, so after
 * invalidateAll the next pass writes every view.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.albenix.amru.BR;

public class FragmentCarCostSettingsBindingImpl extends FragmentCarCostSettingsBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(ru.albenix.amru.R.id.ll_seek_bar, 5);
        sViewsWithIds.put(ru.albenix.amru.R.id.tv_apply, 6);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentCarCostSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns 7 views indexed by slot. The
        // private constructor then hands them to the base class fields in the order the base
        // constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentCarCostSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (ru.albenix.amru.ui.widgets.UnpressableLinearLayout) bindings[5]
                , (android.widget.SeekBar) bindings[2]
                , (androidx.appcompat.widget.SwitchCompat) bindings[3]
                , (androidx.appcompat.widget.SwitchCompat) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
        );
        // bindings[0] is the layout root; the base class has no field for it, so it is kept
        // privately here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags that marked these views in the layout are cleared once they are mapped.
        // setRootTag then records this binding on root.
        this.rootLayout.setTag(null);
        this.sbMileage.setTag(null);
        this.swDriverAge.setTag(null);
        this.swDriverXp.setTag(null);
        this.tvDownPayment.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the switches and seek bar start from unboxed defaults
        // (false and 0) and the text from null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The single bit 0x20 already selects every view, because
            // each mask in executeBindings includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a bind is pending. The read is locked because setters and
            // executeBindings change the flags under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids that are not variables of this layout. A value of the wrong type
        // fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.isAgeMoreThan22 == variableId) {
            setIsAgeMoreThan22((java.lang.Boolean) variable);
        } else if (BR.isXpMoreThan3 == variableId) {
            setIsXpMoreThan3((java.lang.Boolean) variable);
        } else if (BR.currentMileageText == variableId) {
            setCurrentMileageText((java.lang.String) variable);
        } else if (BR.mileageMax == variableId) {
            setMileageMax((java.lang.Integer) variable);
        } else if (BR.mileageProgress == variableId) {
            setMileageProgress((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsAgeMoreThan22(@Nullable java.lang.Boolean IsAgeMoreThan22) {
        this.mIsAgeMoreThan22 = IsAgeMoreThan22;
        synchronized (this) {
            // Bit 0x1 selects only the swDriverAge update in the next pass. Observers of
            // isAgeMoreThan22 are notified before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isAgeMoreThan22);
        super.requestRebind();
    }

    @Override
    public void setIsXpMoreThan3(@Nullable java.lang.Boolean IsXpMoreThan3) {
        this.mIsXpMoreThan3 = IsXpMoreThan3;
        synchronized (this) {
            // Bit 0x2 selects only the swDriverXp update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isXpMoreThan3);
        super.requestRebind();
    }

    @Override
    public void setCurrentMileageText(@Nullable java.lang.String CurrentMileageText) {
        this.mCurrentMileageText = CurrentMileageText;
        synchronized (this) {
            // Bit 0x4 selects only the tvDownPayment text update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.currentMileageText);
        super.requestRebind();
    }

    @Override
    public void setMileageMax(@Nullable java.lang.Integer MileageMax) {
        this.mMileageMax = MileageMax;
        synchronized (this) {
            // Bit 0x8 selects only the seek bar's setMax call.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mileageMax);
        super.requestRebind();
    }

    @Override
    public void setMileageProgress(@Nullable java.lang.Integer MileageProgress) {
        this.mMileageProgress = MileageProgress;
        synchronized (this) {
            // Bit 0x10 selects only the seek bar's progress update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.mileageProgress);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under the lock. A setter called during this pass sets its
            // bit again and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAgeMoreThan22 = mIsAgeMoreThan22;
        java.lang.Boolean isXpMoreThan3 = mIsXpMoreThan3;
        java.lang.String currentMileageText = mCurrentMileageText;
        java.lang.Integer mileageMax = mMileageMax;
        java.lang.Integer mileageProgress = mMileageProgress;
        int mileageMaxUnboxed = 0;
        boolean isAgeMoreThan22Boolean = false;
        boolean isXpMoreThan3Boolean = false;
        int mileageProgressUnboxed = 0;

        // safeUnbox turns null into false or 0. A null Boolean therefore leaves its switch
        // unchecked, and a null Integer writes 0.
        if ((dirtyFlags & 0x21L) != 0) {
            // read isAgeMoreThan22
            isAgeMoreThan22Boolean = androidx.databinding.ViewDataBinding.safeUnbox(isAgeMoreThan22);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // read isXpMoreThan3
            isXpMoreThan3Boolean = androidx.databinding.ViewDataBinding.safeUnbox(isXpMoreThan3);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // read mileageMax
            mileageMaxUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(mileageMax);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // read mileageProgress
            mileageProgressUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(mileageProgress);
        }

        // Example: after only setMileageMax, dirtyFlags is 0x8. 0x8 & 0x28 is nonzero, so setMax
        // runs; 0x8 & 0x30 is 0, so progress is left alone.
        if ((dirtyFlags & 0x28L) != 0) {
            this.sbMileage.setMax(mileageMaxUnboxed);
        }
        // Max is written before progress because SeekBar clamps progress to its current max. In
        // the reverse order, a progress above the old max would be cut down.
        if ((dirtyFlags & 0x30L) != 0) {
            SeekBarBindingAdapter.setProgress(this.sbMileage, mileageProgressUnboxed);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.swDriverAge, isAgeMoreThan22Boolean);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.swDriverXp, isXpMoreThan3Boolean);
        }
        // tvDownPayment shows currentMileageText when that value changed or on a full refresh.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.tvDownPayment, currentMileageText);
        }
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isAgeMoreThan22
        flag 1 (0x2L): isXpMoreThan3
        flag 2 (0x4L): currentMileageText
        flag 3 (0x8L): mileageMax
        flag 4 (0x10L): mileageProgress
        flag 5 (0x20L): null
    flag mapping end*/
}

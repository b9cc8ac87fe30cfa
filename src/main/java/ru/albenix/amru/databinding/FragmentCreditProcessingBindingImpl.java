/*
 * Concrete credit processing binding. mapBindings fills four slots: 0 the root, 1 a text view with
 * no id that shows the result's remaining time, and 2 and 3 the buttons found by id, which are
 * passed up to the superclass. Each of the two setters stores its variable, sets its dirty bit,
 * notifies property observers and requests a rebind. executeBindings then pushes the text and the
 * listeners according to which bits were set.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCreditProcessingBindingImpl extends FragmentCreditProcessingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The buttons start at slot 2 because slot 1 holds the text view, which is bound by
        // expression rather than by id.
        sViewsWithIds.put(ru.albenix.amru.R.id.btn_ok, 2);
        sViewsWithIds.put(ru.albenix.amru.R.id.btn_try_again, 3);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentCreditProcessingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCreditProcessingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Kept here privately because it has no id for the superclass to expose; executeBindings
        // writes its text.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit and matches both masks in executeBindings, so the first
                // pass sets both the text and the listeners.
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
        // Dispatches by BR id to the typed setters; an id that matches neither branch returns
        // false.
        if (ru.albenix.amru.BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (ru.albenix.amru.BR.result == variableId) {
            setResult((ru.albenix.amru.ui.fragments.cetelem.CreditProcessingFragment.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the clickListener change before the rebind runs.
        notifyPropertyChanged(ru.albenix.amru.BR.clickListener);
        super.requestRebind();
    }
    public void setResult(@Nullable ru.albenix.amru.ui.fragments.cetelem.CreditProcessingFragment.Result Result) {
        this.mResult = Result;
        synchronized(this) {
            // Bit 0x2 is the result's bit; executeBindings checks it through both masks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ru.albenix.amru.BR.result);
        super.requestRebind();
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
        ru.albenix.amru.ui.fragments.cetelem.CreditProcessingFragment.Result result = mResult;

        // Mask 0x6 covers result (0x2) and the catch-all bit (0x4): after setClickListener alone
        // the flags are 0x1, 0x1 & 0x6 is 0, and the text is left unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null result sets null text instead of calling getRemainingTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, result != null ? result.getRemainingTime() : null);
        }

        // One listener serves both buttons; it tells them apart by view id.
        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x7 includes every bit, so setResult alone (0x2) also reassigns the same
            // listener to both buttons.
            this.btnOk.setOnClickListener(mClickListener);
            this.btnTryAgain.setOnClickListener(mClickListener);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): result
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

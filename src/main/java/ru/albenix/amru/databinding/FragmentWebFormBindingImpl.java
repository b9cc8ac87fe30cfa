/*
 * Concrete web form binding: it maps the root FrameLayout and the WebView, then ties the WebView's
 * visibility to the result's page-loaded state. Two dirty bits drive it: setResult sets 0x1 and
 * invalidateAll sets 0x2. executeBindings tests both under one mask, so either a new result or a
 * full refresh re-evaluates the visibility. setVariable routes BR.result to setResult and rejects
 * any other id.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.albenix.amru.BR;
import ru.albenix.amru.ui.fragments.cetelem.WebFormFragment;

public class FragmentWebFormBindingImpl extends FragmentWebFormBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both null: nothing is looked up by id, yet the constructor still reads the WebView from
        // slot 1 of the mapped array.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWebFormBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root FrameLayout at 0 and the WebView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentWebFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both mapped views have their plain tags cleared before setRootTag records this binding
        // on the root.
        this.wvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit, kept apart from the result's 0x1; both pass the 0x3 mask
                // in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only BR.result is accepted; any other id leaves the state alone and returns false.
        if (BR.result == variableId) {
            setResult((WebFormFragment.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable WebFormFragment.Result Result) {
        this.mResult = Result;
        synchronized(this) {
            // mResult is written before and outside the lock; only the flag update is guarded.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset in one locked step, so a request made while the binding runs
        // lands in fresh flags and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebFormFragment.Result result = mResult;
        boolean resultIsPageLoaded = false;

        // Example: after setResult with a result whose isPageLoaded() is true, dirtyFlags is 0x1,
        // 0x1 & 0x3 is nonzero, and true is computed for the WebView.
        if ((dirtyFlags & 0x3L) != 0) {
            // a missing result counts as a page not yet loaded
            resultIsPageLoaded = (result) != (null);
            if (resultIsPageLoaded) {
            resultIsPageLoaded = result.isPageLoaded();

            }
        }
        // Applies the computed value through BindingAdapterHelper.setVisibility; when neither
        // dirty bit is set, the view is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.wvContent, resultIsPageLoaded);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): result
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for activity_payment_web that maps the root, the included toolbar and the
 * WebView into three slots. Bit 0x1 marks a change reported by the toolbar binding and bit 0x2 a
 * full invalidation. Every lifecycle-facing method forwards to the toolbar binding as well:
 * invalidating, checking for pending work, setting the lifecycle owner and executing bindings.
 * Both therefore stay in step through one pass driven from here.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPaymentWebBindingImpl extends ActivityPaymentWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Included layouts are direct children of the root (index 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root at index 0 includes layout_with_toolbar_white, and its binding lands in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_with_toolbar_white"},
            new int[] {1},
            new int[] {ru.albenix.amru.R.layout.layout_with_toolbar_white});
        sViewsWithIds = new android.util.SparseIntArray();
        // web_content takes slot 2, the last of the three slots passed to mapBindings.
        sViewsWithIds.put(ru.albenix.amru.R.id.web_content, 2);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ActivityPaymentWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, watches the toolbar binding; onFieldChange switches on that id.
        super(bindingComponent, root, 1
            , (ru.am.navigation.databinding.LayoutWithToolbarWhiteBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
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
                // The invalidation bit replaces any pending toolbar bit; the toolbar's own flags
                // are reset by the call that follows.
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind is reported as pending here too, even when this binding's own
        // flags are clear.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes under the same owner as this one.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the toolbar binding, is watched; any other id returns false and changes
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((ru.am.navigation.databinding.LayoutWithToolbarWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(ru.am.navigation.databinding.LayoutWithToolbarWhiteBinding ToolbarLayout, int fieldId) {
        // A BR._all change sets bit 0x1 and returns true, which leads to a rebind; any narrower
        // field id returns false and leaves the flags untouched.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Binds the toolbar now rather than in a separate pass; the copied flags go unread because
        // this layout has no expressions of its own.
        executeBindingsOn(toolbarLayout);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

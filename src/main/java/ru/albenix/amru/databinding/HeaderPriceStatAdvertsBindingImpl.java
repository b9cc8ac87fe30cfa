/*
 * Connects the header layout's views to the two bindable values through a dirty mask: bit 0x1
 * marks the category, 0x2 the count, and 0x4 a full invalidation. Each setter stores its value,
 * ORs its bit under the lock, notifies property listeners and requests a rebind. executeBindings
 * takes and clears the mask in one locked step. It then refreshes the tabs when 0x1 or 0x4 is set,
 * and the count text when 0x2 or 0x4 is set, both through BindingAdapterHelper.
 */
package ru.albenix.amru.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import ru.albenix.amru.BR;
import ru.albenix.amru.R;
import ru.albenix.amru.model.StatCategory;
import ru.albenix.amru.ui.adapter.BindingAdapterHelper;

public class HeaderPriceStatAdvertsBindingImpl extends HeaderPriceStatAdvertsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public HeaderPriceStatAdvertsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root LinearLayout, 1 the tab row and 2 the count text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HeaderPriceStatAdvertsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tlTabs.setTag(null);
        this.tvAdvertCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 still refreshes both views, because that bit falls inside both
                // test masks, 0x5 and 0x6.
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
        if (BR.statCategory == variableId) {
            setStatCategory((StatCategory) variable);
        }
        else if (BR.advertCount == variableId) {
            // The cast unboxes a Long, so passing an Integer throws ClassCastException and passing
            // null throws NullPointerException.
            setAdvertCount((long) variable);
        }
        else {
            // Unknown ids leave every field unchanged and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatCategory(@Nullable StatCategory StatCategory) {
        this.mStatCategory = StatCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.statCategory);
        super.requestRebind();
    }
    @Override
    public void setAdvertCount(long AdvertCount) {
        this.mAdvertCount = AdvertCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.advertCount);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step means a setter that runs during the pass sets a
        // bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StatCategory statCategory = mStatCategory;
        long advertCount = mAdvertCount;
        int pluralsAdvertCount0 = 0;
        int advertCountInt = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                    pluralsAdvertCount0 = R.plurals.found_advert_count;
                    // The narrowing cast wraps values outside int range; for example, 3000000000
                    // becomes -1294967296.
                    advertCountInt = (int) advertCount;
        }
        // After only setAdvertCount the mask is 0x2, so 0x2 & 0x5 is 0 and the tabs are left as
        // they are.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapterHelper.selectTabByStatCategory(this.tlTabs, statCategory);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterHelper.setPluralString(this.tvAdvertCount, pluralsAdvertCount0, advertCountInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

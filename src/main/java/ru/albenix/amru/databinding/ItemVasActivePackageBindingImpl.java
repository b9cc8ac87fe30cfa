/*
 * Binds one Service to a row with an icon, title, hint text and progress bar, and writes the
 * values to the views when a rebind runs. setItem and invalidateAll set bits in mDirtyFlags and
 * schedule a rebind. executeBindings then copies and clears those bits under the lock and updates
 * only the views the bits cover. Bit 0x1 means the item changed. Bit 0x2 means a full refresh, and
 * only a full refresh also applies the fixed green progress bar color.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import ru.albenix.amru.BR;
import ru.albenix.amru.R;

public class ItemVasActivePackageBindingImpl extends ItemVasActivePackageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached by resource id rather than by binding tag; ll_vas_description goes into slot 5
     * of the six-slot bindings array.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_vas_description, 5);
    }
    // every binding is pending until the first executeBindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemVasActivePackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root container and slots 1 to 4 hold the tagged child views, whose tags are
     * cleared after lookup; slot 5 was found by id, so its tag is left as is.
     */
    private ItemVasActivePackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.ivIcon.setTag(null);
        this.pbEndDate.setTag(null);
        this.tvHint.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the full-refresh bit, so the first pass sets
        // every view, including the color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, which drops a pending item bit; bit 0x2 already covers
        // everything that bit would update.
        synchronized(this) {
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

    /**
     * Accepts only BR.item; for any other id it returns false, telling the caller the variable
     * does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ru.albenix.amru.model.Service) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(ru.albenix.amru.model.Service Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means an item set after this point keeps its bit for
        // the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleString = null;
        ru.albenix.amru.model.Service item = mItem;
        int pbEndDateGetCurrentProgress = 0;
        java.lang.CharSequence stringValueTitleString = null;
        int itemLargeIconPackageRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay: null texts, progress 0 and resource 0 passed
                // to the icon helper.
                if (item != null) {
                    // read item.title
                    titleString = item.getTitle();
                    // read item.currentProgress
                    pbEndDateGetCurrentProgress = item.getCurrentProgress();
                    // read item.formattedEndDate
                    stringValueTitleString = item.getFormattedEndDate();
                    // read item.largeIconPackageRes
                    itemLargeIconPackageRes = item.getLargeIconPackageRes();
                }
        }
        // Mask 0x3 matches an item change (0x1) or a full refresh (0x2); for example, flags 0x1
        // update these four views but skip the color below.
        if ((dirtyFlags & 0x3L) != 0) {

            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setImageViewResource(this.ivIcon, itemLargeIconPackageRes);
            this.pbEndDate.setProgress(pbEndDateGetCurrentProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, stringValueTitleString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleString);
        }
        // Only a full refresh reaches this, since the color does not depend on the item.
        if ((dirtyFlags & 0x2L) != 0) {

            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setProgressBarColor(this.pbEndDate, getColorFromResource(pbEndDate, R.color.green));
        }
    }
}

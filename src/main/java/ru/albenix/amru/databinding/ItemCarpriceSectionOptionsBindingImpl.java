/*
 * Binds an OptionSectionItem and a TreeViewAdapter click listener to a row made of a LinearLayout
 * root, two TextViews and a divider View. Each setter records its input as a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock, and
 * writes the title, the options count and the divider visibility only when a bit that feeds them
 * is set. Clicks on the root row go through mCallback1 to _internalCallbackOnClick, which reads
 * the listener and the item at click time. The item is also observed in slot 0, so a whole-object
 * change notification marks it dirty again.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.albenix.amru.BR;

/**
 * Implements the OnClickListener.Listener callback so that one shared listener object can route
 * the row click back into this binding.
 */
public class ItemCarpriceSectionOptionsBindingImpl extends ItemCarpriceSectionOptionsBinding implements ru.albenix.amru.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemCarpriceSectionOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views are expected, at indices 0 to 3, which the private constructor casts.
        // There are no included layouts and no id-only views, since both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCarpriceSectionOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot (id 0) is reserved for the item; it matches updateRegistration(0,
        // Item) and case 0 in onFieldChange. Indices 1 and 2 become tvOption and tvOptionsCount.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.tvOption.setTag(null);
        this.tvOptionsCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ru.albenix.amru.generated.callback.OnClickListener(this, 1);
        // The mDirtyFlags initializer runs before this body, so invalidateAll replaces the
        // all-ones start value with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 lies in both masks used by executeBindings (0x4 and
                // 0x5), so a full invalidation refreshes every view and attaches the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a setter or an invalidation has run since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by BR id and returns false for ids this layout does not declare. A value of the
        // wrong type throws ClassCastException at the cast.
        if (BR.clickListener == variableId) {
            setClickListener((ru.albenix.amru.ui.fragments.carprice.TreeViewAdapter.OnItemClickListener) variable);
        }
        else if (BR.item == variableId) {
            setItem((ru.albenix.amru.ui.fragments.carprice.OptionSectionItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable ru.albenix.amru.ui.fragments.carprice.TreeViewAdapter.OnItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 is in neither mask checked by executeBindings, so a new listener never
            // touches the views. The click callback reads mClickListener directly instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setItem(@Nullable ru.albenix.amru.ui.fragments.carprice.OptionSectionItem Item) {
        // Moves observation in slot 0 to the new item, so its change notifications reach
        // onFieldChange and not those of the item it replaced.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ru.albenix.amru.ui.fragments.carprice.OptionSectionItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ru.albenix.amru.ui.fragments.carprice.OptionSectionItem Item, int fieldId) {
        // Only a whole-object notification (BR._all) marks the item dirty. Notifications for a
        // single property return false and cause no rebind.
        if (fieldId == BR._all) {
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
        java.lang.CharSequence itemTitle = null;
        java.lang.String itemOptionsCount = null;
        boolean itemShowDivider = false;
        ru.albenix.amru.ui.fragments.carprice.OptionSectionItem item = mItem;
        // The getters run only when the item or the setup bit is set and the item is non-null. For
        // example, dirtyFlags 0x2 gives draw false and skips the view block below. Dirty flags 0x1
        // with a null item also give draw false, so the texts are set to null and the divider gets
        // false.
        boolean draw = (((dirtyFlags & 0x5L) != 0)) ? (item != null) : false;

        if (draw) {
                    itemTitle = item.getTitle();
                    itemOptionsCount = item.getOptionsCount();
                    itemShowDivider = item.getShowDivider();
        }
        // mCallback1 never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item, itemShowDivider keeps its default false before it reaches
            // setVisibility.
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.mboundView3, itemShowDivider);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOption, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOptionsCount, itemOptionsCount);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        ru.albenix.amru.ui.fragments.carprice.TreeViewAdapter.OnItemClickListener clickListener = mClickListener;
        // item
        ru.albenix.amru.ui.fragments.carprice.OptionSectionItem item = mItem;

        boolean androidxDatabindingViewDataBindingSafeUnboxClickListenerNull = false;

        // A null listener makes the click do nothing. The item is not checked and may reach the
        // listener as null.
        androidxDatabindingViewDataBindingSafeUnboxClickListenerNull = (clickListener) != (null);
        if (androidxDatabindingViewDataBindingSafeUnboxClickListenerNull) {




            // Passes the clicked view and the item current at click time, which may differ from
            // the one last drawn if setItem ran without a rebind.
            clickListener.onItemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}

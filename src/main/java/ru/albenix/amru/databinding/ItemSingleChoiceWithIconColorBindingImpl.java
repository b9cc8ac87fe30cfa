/*
 * Binds a single-choice row: the radio button takes the checked value, the text view takes the
 * item's name, and the icon is shown and colored from the item. setItem and setChecked each store
 * a value, OR a dirty bit into mDirtyFlags (0x1 and 0x2), notify observers and request a rebind,
 * while invalidateAll sets 0x4. executeBindings takes and zeroes the bits under the lock, then
 * rewrites all four view properties together whenever any bit is set. The four id-mapped views
 * reach the base class through the constructor in slot order 1 to 4.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSingleChoiceWithIconColorBindingImpl extends ItemSingleChoiceWithIconColorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index here is the slot mapBindings fills and the constructor casts: container 1,
        // icon_view 2, radio_btn_view 3, value_view 4.
        sViewsWithIds.put(ru.albenix.amru.R.id.container, 1);
        sViewsWithIds.put(ru.albenix.amru.R.id.icon_view, 2);
        sViewsWithIds.put(ru.albenix.amru.R.id.radio_btn_view, 3);
        sViewsWithIds.put(ru.albenix.amru.R.id.value_view, 4);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ItemSingleChoiceWithIconColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSingleChoiceWithIconColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            , (android.widget.TextView) bindings[4]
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
                // 0x4 is the flag mapping's null bit; the item and checked bits are left clear
                // until their setters run.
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
        if (ru.albenix.amru.BR.item == variableId) {
            // A value that is not an Item throws ClassCastException here.
            setItem((ru.albenix.amru.model.Item) variable);
        }
        else if (ru.albenix.amru.BR.checked == variableId) {
            // Likewise a value that is not a Boolean throws; null is accepted and later unboxes to
            // false.
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ru.albenix.amru.model.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // The lock guards this OR against the read-and-zero in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ru.albenix.amru.BR.item);
        super.requestRebind();
    }
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Checked has its own bit, yet any bit triggers the full rebind below.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ru.albenix.amru.BR.checked);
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

        // Mask 0x7 covers item, checked and invalidate; for example setChecked alone leaves 0x2,
        // and 0x2 & 0x7 is 2, so the name and icon are rewritten as well as the radio button.
        if ((dirtyFlags & 0x7L) != 0) {
            ru.albenix.amru.model.Item item = mItem;
            // A null item gives null text rather than a NullPointerException.
            java.lang.String itemName = item != null ? item.getName() : null;
            // The icon shows only when an item exists with a hex or a color value; an item whose
            // getHex and getColor both return null hides it.
            boolean iconVisible = item != null && (item.getHex() != null || item.getColor() != null);
            // safeUnbox turns a null Boolean into false, so the radio button is unchecked before
            // setChecked is called.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioBtnView, androidx.databinding.ViewDataBinding.safeUnbox(mChecked));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, itemName);
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setVisibility(this.iconView, iconVisible);
            // item is passed even when null, so the helper receives the same object that decided
            // visibility.
            ru.albenix.amru.ui.adapter.BindingAdapterHelper.setBackgroundColor(this.iconView, item);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): checked
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}

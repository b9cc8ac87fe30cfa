/*
 * Binds a CreditRequestsFragment.CreditItem to the row views. Setting the item marks a dirty bit
 * and requests a rebind, and executeBindings later reads the item's model, status, photo and
 * creation date and pushes them into the views. A long of dirty flags, guarded by synchronizing on
 * the binding, is the state shared between setters, which may run on any thread, and the bind
 * pass. Bit 0x1 means the item changed and bit 0x2 means everything must be rebound; both lead to
 * the same full update because the row has a single variable.
 */
package ru.albenix.amru.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.BR;
import ru.albenix.amru.ui.adapter.BindingAdapterHelper;

public class ItemCreditRequestBindingImpl extends ItemCreditRequestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemCreditRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and collects the five bound views into an array
        // indexed by their binding tags, with index 0 being the root RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCreditRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Binding tags are cleared once the views are captured, so later code works through these
        // field references instead.
        this.ivCarPhoto.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCarModel.setTag(null);
        this.tvCarName.setTag(null);
        this.tvRequestStatus.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the views are filled even if setItem is never called; the
        // flags start at all ones and this lowers them to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nonzero flags mean a rebind is queued but executeBindings has not yet consumed it.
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
        if (BR.item == variableId) {
            setItem((ru.albenix.amru.ui.fragments.cetelem.CreditRequestsFragment.CreditItem) variable);
        }
        else {
            // Unknown variable ids are reported with false so generic callers can tell this layout
            // does not use them.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.albenix.amru.ui.fragments.cetelem.CreditRequestsFragment.CreditItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls before the next frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is zero), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setItem that lands mid-pass sets a
        // fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.albenix.amru.ui.fragments.cetelem.CreditRequestsFragment.CreditItem item = mItem;
        java.lang.String itemModel = null;
        int itemStatusIdStringId = 0;
        int itemStatusIdColorId = 0;
        ru.albenix.amru.ui.fragments.cetelem.CreditStatus itemStatusId = null;
        java.lang.String itemPhoto = null;
        java.lang.String itemCreditCreationDate = null;

        // 0x3 covers both the item bit and the rebind-all bit; after construction the flags are
        // 0x2, so this branch runs even with a null item.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.model
                    itemModel = item.getModel();
                    // read item.statusId
                    itemStatusId = item.getStatusId();
                    // read item.photo
                    itemPhoto = item.getPhoto();
                    // read item.creditCreationDate
                    itemCreditCreationDate = item.getCreditCreationDate();
                }


                // With a null item or a null status, the colour and string ids stay 0 and the text
                // values stay null.
                if (itemStatusId != null) {
                    // read item.statusId.colorId
                    itemStatusIdColorId = itemStatusId.getColorId();
                    // read item.statusId.stringId
                    itemStatusIdStringId = itemStatusId.getStringId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapterHelper.loadCircleImage(this.ivCarPhoto, itemPhoto);
            // tvCarModel receives the credit creation date, while tvCarName receives the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarModel, itemCreditCreationDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarName, itemModel);
            BindingAdapterHelper.setTextColor(this.tvRequestStatus, itemStatusIdColorId);
            this.tvRequestStatus.setText(itemStatusIdStringId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

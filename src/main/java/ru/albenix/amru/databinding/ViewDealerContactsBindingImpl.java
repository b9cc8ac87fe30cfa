/*
 * Fills the ViewDealerContactsBinding fields from an inflated view_dealer_contacts tree and
 * manages a dirty flag for a layout with no bound values. The static id table tells mapBindings
 * which array slot each view with an id goes into. The private constructor passes those slots to
 * the base constructor in its parameter order. Since nothing is bound, executeBindings only clears
 * the flag that invalidateAll set.
 */
package ru.albenix.amru.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.R;

public class ViewDealerContactsBindingImpl extends ViewDealerContactsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root LinearLayout. Ids map to slots 1 to 9, which together with
        // the root make the ten slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_advert_dealer_address, 1);
        sViewsWithIds.put(R.id.rl_map, 2);
        sViewsWithIds.put(R.id.fl_map, 3);
        sViewsWithIds.put(R.id.iv_map_snapshot, 4);
        sViewsWithIds.put(R.id.fl_circle, 5);
        sViewsWithIds.put(R.id.iv_advert_map, 6);
        sViewsWithIds.put(R.id.rl_dealer_info, 7);
        sViewsWithIds.put(R.id.iv_dealer_logo, 8);
        sViewsWithIds.put(R.id.tv_dealer_name, 9);
    }

    public ViewDealerContactsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewDealerContactsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: flCircle is slot 5, flMap is
        // slot 3, and so on. A change to either order must keep the two in step.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            );
        this.llDealerContacts.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // From here, hasPendingBindings stays true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Maps the VIN check layout into the base class and binds the Advert variable to a private title
 * TextView. setAdvert stores the advert, sets bit 0x1 and requests a rebind. executeBindings then
 * formats the vin_check_history_title string resource with the advert's brand and model and writes
 * the result to tvTitle. Bit 0x2 is the full refresh set by invalidateAll, and the 0x3 mask
 * accepts either bit.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.albenix.amru.BR;
import ru.albenix.amru.R;

public class FragmentCheckVinBindingImpl extends FragmentCheckVinBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 2 to 5 hold views found by id. Slots 0 and 1, the root ScrollView and the title,
        // come from layout tags, since the title carries a binding expression.
        sViewsWithIds.put(ru.albenix.amru.R.id.edtEmail, 2);
        sViewsWithIds.put(ru.albenix.amru.R.id.b_buy_full_report, 3);
        sViewsWithIds.put(ru.albenix.amru.R.id.tv_example_vin_history, 4);
        sViewsWithIds.put(ru.albenix.amru.R.id.ll_vin_history_options, 5);
    }

    @NonNull
    private final android.widget.ScrollView rootScrollView;
    @NonNull
    private final android.widget.TextView tvTitle;

    public FragmentCheckVinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the title, and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentCheckVinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (ru.am.design.fieldviews.EditFieldView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; the title mask 0x3 includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value that is not an Advert throws ClassCastException at
        // the cast.
        if (BR.advert == variableId) {
            setAdvert((ru.albenix.amru.model.Advert) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdvert(@Nullable ru.albenix.amru.model.Advert Advert) {
        this.mAdvert = Advert;
        synchronized (this) {
            // Bit 0x1 marks the advert as changed, so the next pass recomputes the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.advert);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so a setAdvert call during the pass schedules
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ru.albenix.amru.model.Advert advert = mAdvert;
        java.lang.String titleText = null;

        // Runs when the advert changed or a full refresh is pending.
        if ((dirtyFlags & 0x3L) != 0) {


            // With no advert, titleText stays null, and null is passed as the format argument.
            if (advert != null) {
                // read advert.brandAndModel
                titleText = advert.getBrandAndModel();
            }

            // Example: if getBrandAndModel returns "X Y", the title is the resource string
            // formatted with "X Y" as its first argument.
            titleText = java.lang.String.format(tvTitle.getResources().getString(R.string.vin_check_history_title), titleText);
        }
        // Uses the same mask, so the title is written only when it was recomputed above.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched. Changes inside an Advert are not tracked; only a new
        // setAdvert call refreshes the title.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): advert
        flag 1 (0x2L): null
    flag mapping end*/
}

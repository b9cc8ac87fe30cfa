/*
 * Binds the credit details screen. A credit item fills an included request header row, six
 * labelled detail rows and a request-id row, and the frame holding the request-id row is driven by
 * whether the item has a request id. A click listener is attached to the call button. Setters
 * record a bit in mDirtyFlags (0x1 item, 0x2 listener, 0x4 full refresh) and request a rebind;
 * executeBindings takes and clears those bits, then updates only the matching views. Captions for
 * the seven detail rows are loaded from string resources on a full refresh, and invalidation,
 * pending checks and the lifecycle owner are forwarded to all eight included bindings.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.BR;
import ru.albenix.amru.R;
import ru.albenix.amru.ui.adapter.BindingAdapterHelper;
import ru.albenix.amru.ui.fragments.cetelem.CreditRequestsFragment;

public class FragmentCreditDetailsBindingImpl extends FragmentCreditDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The table has 13 slots, matching the 13 passed to mapBindings. Slot 1 (llContent) hosts
        // the item_credit_request header in slot 5, slot 2 hosts six item_detail_field rows in
        // slots 7 to 12, and slot 3 hosts one row in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"item_credit_request"},
                new int[]{5}, new int[]{R.layout.item_credit_request});
        sIncludes.setIncludes(2, new String[]{"item_detail_field", "item_detail_field", "item_detail_field", "item_detail_field", "item_detail_field", "item_detail_field"},
                new int[]{7, 8, 9, 10, 11, 12},
                new int[]{R.layout.item_detail_field, R.layout.item_detail_field, R.layout.item_detail_field, R.layout.item_detail_field, R.layout.item_detail_field, R.layout.item_detail_field});
        sIncludes.setIncludes(3, new String[]{"item_detail_field"},
                new int[]{6}, new int[]{R.layout.item_detail_field});
        // No views are located by id alone, so every slot is either a tagged view or an include.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Header row, which receives the whole credit item rather than single values.
     */
    @Nullable
    private final ItemCreditRequestBinding mboundView1;
    @Nullable
    private final android.widget.LinearLayout mboundView2;
    /**
     * Rows in slot 2; in order they receive credit sum, monthly payment, duration, percent, kasko
     * and life insurance.
     */
    @Nullable
    private final ItemDetailFieldBinding mboundView21;
    @Nullable
    private final ItemDetailFieldBinding mboundView22;
    @Nullable
    private final ItemDetailFieldBinding mboundView23;
    @Nullable
    private final ItemDetailFieldBinding mboundView24;
    @Nullable
    private final ItemDetailFieldBinding mboundView25;
    @Nullable
    private final ItemDetailFieldBinding mboundView26;
    /**
     * Frame whose visibility is bound to creditItem.hasRequestId(); it holds the request-id row
     * mboundView31.
     */
    @Nullable
    private final android.widget.FrameLayout mboundView3;
    @Nullable
    private final ItemDetailFieldBinding mboundView31;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentCreditDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentCreditDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the call button (slot 4) and the content layout (slot 1) are passed to the base
        // class; the other views are kept in private fields below.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.btnCall.setTag(null);
        this.llContent.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ItemCreditRequestBinding) bindings[5];
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (ItemDetailFieldBinding) bindings[7];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (ItemDetailFieldBinding) bindings[8];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (ItemDetailFieldBinding) bindings[9];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (ItemDetailFieldBinding) bindings[10];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (ItemDetailFieldBinding) bindings[11];
        setContainedBinding(this.mboundView25);
        this.mboundView26 = (ItemDetailFieldBinding) bindings[12];
        setContainedBinding(this.mboundView26);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (ItemDetailFieldBinding) bindings[6];
        setContainedBinding(this.mboundView31);
        setRootTag(root);
        // Schedules the first full refresh once every view and child binding is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x4 still triggers every block in executeBindings, because masks 0x5
            // and 0x6 both include it.
            mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        mboundView31.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        mboundView25.invalidateAll();
        mboundView26.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        if (mboundView26.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than creditItem and clickListener returns false and leaves all state
        // untouched.
        boolean variableSet = true;
        if (BR.creditItem == variableId) {
            setCreditItem((CreditRequestsFragment.CreditItem) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCreditItem(@Nullable CreditRequestsFragment.CreditItem CreditItem) {
        this.mCreditItem = CreditItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.creditItem);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
        mboundView26.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen under the lock, so a setter racing with this pass sets new
        // bits and triggers another pass rather than being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String creditItemKasko = null;
        java.lang.CharSequence creditItemRequestId = null;
        java.lang.CharSequence creditItemCreditPayment = null;
        java.lang.String creditItemCreditPercent = null;
        java.lang.CharSequence creditItemCreditSum = null;
        CreditRequestsFragment.CreditItem creditItem = mCreditItem;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String creditItemLifeInsurance = null;
        java.lang.String creditItemCreditDuration = null;
        boolean creditItemHasRequestId = false;

        // Example: after setClickListener alone, dirtyFlags is 0x2, so 0x2 & 0x5 is zero and no
        // item getters run, while 0x2 & 0x6 is nonzero and only the button listener is reassigned.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null item leaves every local at null or false.
            if (creditItem != null) {
                // read creditItem.kasko
                creditItemKasko = creditItem.getKasko();
                // read creditItem.requestId
                creditItemRequestId = creditItem.getRequestId();
                // read creditItem.creditPayment
                creditItemCreditPayment = creditItem.getCreditPayment();
                // read creditItem.creditPercent
                creditItemCreditPercent = creditItem.getCreditPercent();
                // read creditItem.hasRequestId()
                creditItemHasRequestId = creditItem.hasRequestId();
                // read creditItem.creditSum
                creditItemCreditSum = creditItem.getCreditSum();
                // read creditItem.lifeInsurance
                creditItemLifeInsurance = creditItem.getLifeInsurance();
                // read creditItem.creditDuration
                creditItemCreditDuration = creditItem.getCreditDuration();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnCall.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setItem(creditItem);
            this.mboundView21.setFieldVal(creditItemCreditSum);
            this.mboundView22.setFieldVal(creditItemCreditPayment);
            this.mboundView23.setFieldVal(creditItemCreditDuration);
            this.mboundView24.setFieldVal(creditItemCreditPercent);
            this.mboundView25.setFieldVal(creditItemKasko);
            this.mboundView26.setFieldVal(creditItemLifeInsurance);
            // Visibility of the request-id frame is passed to BindingAdapterHelper along with
            // hasRequestId(); the row inside the frame is filled either way.
            BindingAdapterHelper.setVisibility(this.mboundView3, creditItemHasRequestId);
            this.mboundView31.setFieldVal(creditItemRequestId);
        }
        // Captions are resource strings and are reloaded only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView21.setFieldName(getRoot().getResources().getString(R.string.credits_details_field_summ));
            this.mboundView22.setFieldName(getRoot().getResources().getString(R.string.credits_details_field_month_payment));
            this.mboundView23.setFieldName(getRoot().getResources().getString(R.string.credits_details_field_duration));
            this.mboundView24.setFieldName(getRoot().getResources().getString(R.string.credits_details_field_percent));
            this.mboundView25.setFieldName(getRoot().getResources().getString(R.string.credits_details_field_kasko));
            this.mboundView26.setFieldName(getRoot().getResources().getString(R.string.credits_details_field_life_insurance));
            this.mboundView31.setFieldName(getRoot().getResources().getString(R.string.credits_details_field_request_id));
        }
        // Runs the pending bindings of each included binding, so the values set above are applied
        // in this same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
        executeBindingsOn(mboundView25);
        executeBindingsOn(mboundView26);
    }
}

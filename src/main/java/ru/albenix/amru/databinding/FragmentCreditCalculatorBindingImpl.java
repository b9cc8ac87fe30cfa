/*
 * Binds a credit calculator screen: a result object and a click listener are pushed into a scroll
 * view of seek bars, switches, text views, a send button and three included detail-field rows.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes those bits and updates only the views tied to them. Bit 0x1 stands for the result,
 * 0x2 for the listener and 0x4 for a full refresh, which also loads the three row captions from
 * string resources. Invalidation, pending checks and the lifecycle owner are forwarded to the
 * three included rows.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.albenix.amru.BR;
import ru.albenix.amru.R;
import ru.albenix.amru.ui.fragments.cetelem.CreditCalculatorFragment;

public class FragmentCreditCalculatorBindingImpl extends FragmentCreditCalculatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The table has 22 slots and must match the 22 passed to mapBindings; slot 7 hosts three
        // item_detail_field includes whose bindings land in slots 10, 11 and 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(7, new String[]{"item_detail_field", "item_detail_field", "item_detail_field"},
                new int[]{10, 11, 12},
                new int[]{R.layout.item_detail_field, R.layout.item_detail_field, R.layout.item_detail_field});
        // Views located only by their id, mapped to slots 13 to 21; they receive no bound values
        // here but still fill slots that the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_credit_seek_bar, 13);
        sViewsWithIds.put(R.id.v_seek_bars_divider_3, 14);
        sViewsWithIds.put(R.id.fl_kasko, 15);
        sViewsWithIds.put(R.id.fl_insurance, 16);
        sViewsWithIds.put(R.id.tv_documents_for_credit, 17);
        sViewsWithIds.put(R.id.ll_documents, 18);
        sViewsWithIds.put(R.id.tv_has_income_statement, 19);
        sViewsWithIds.put(R.id.ll_content, 20);
        sViewsWithIds.put(R.id.pv_phone, 21);
    }

    /**
     * Root scroll view taken from slot 0.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Included rows under the payments layout; in order they receive credit sum, total payment and
     * monthly payment.
     */
    @Nullable
    private final ItemDetailFieldBinding mboundView7;
    @Nullable
    private final ItemDetailFieldBinding mboundView71;
    @Nullable
    private final ItemDetailFieldBinding mboundView72;

    /**
     * Bit set of pending changes, always read and written under the instance lock; it starts as -1
     * (all bits set) and the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 22-slot array, which the private constructor
     * then unpacks by index.
     */
    public FragmentCreditCalculatorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private FragmentCreditCalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by index, so each cast must agree with the view type found at that slot;
        // a local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[9]
                , (androidx.appcompat.widget.SwitchCompat) bindings[6]
                , (androidx.appcompat.widget.SwitchCompat) bindings[5]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[18]
                , (ru.am.design.fieldviews.EditFieldView) bindings[21]
                , (android.widget.SeekBar) bindings[2]
                , (android.widget.SeekBar) bindings[4]
                , (androidx.appcompat.widget.SwitchCompat) bindings[8]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[14]
        );
        // Clearing the tags drops the markers the layout used to locate the bound views.
        this.btnSendRequest.setTag(null);
        this.cbInsurance.setTag(null);
        this.cbKasko.setTag(null);
        this.llContentPayments.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (ItemDetailFieldBinding) bindings[10];
        // Registers each included row as a child of this binding so the row takes part in this
        // binding's passes.
        setContainedBinding(this.mboundView7);
        this.mboundView71 = (ItemDetailFieldBinding) bindings[11];
        setContainedBinding(this.mboundView71);
        this.mboundView72 = (ItemDetailFieldBinding) bindings[12];
        setContainedBinding(this.mboundView72);
        this.sbDownPayment.setTag(null);
        this.sbExpectedDuration.setTag(null);
        this.swIncomeStatement.setTag(null);
        this.tvDownPayment.setTag(null);
        this.tvMonthlyPayment.setTag(null);
        setRootTag(root);
        // Called last, so that every view and included binding exists before the first full
        // refresh is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x4 is enough, because the result block and the listener block in
            // executeBindings test masks 0x5 and 0x6, and both masks include 0x4.
            mDirtyFlags = 0x4L;
        }
        mboundView7.invalidateAll();
        mboundView71.invalidateAll();
        mboundView72.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true if this binding or any included row still has changes that are not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (mboundView72.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than result and clickListener returns false and changes no state.
        if (BR.result == variableId) {
            setResult((CreditCalculatorFragment.CreditCalculatorResult) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResult(@Nullable CreditCalculatorFragment.CreditCalculatorResult Result) {
        this.mResult = Result;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.result);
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
        // Each included row gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
        mboundView72.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step, so a setter that runs after this point
        // sets fresh bits and requests another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int resultFirstPaymentProgressMax = 0;
        java.lang.CharSequence resultCreditSum = null;
        int resultExpectedDurationProgressMax = 0;
        java.lang.CharSequence resultFirstPayment = null;
        java.lang.CharSequence resultMonthPayment = null;
        java.lang.CharSequence resultExpectedDuration = null;
        int resultFirstPaymentProgress = 0;
        boolean resultRequestButtonEnabled = false;
        int resultExpectedDurationProgress = 0;
        CreditCalculatorFragment.CreditCalculatorResult result = mResult;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.CharSequence resultTotalPayment = null;

        // Example: after only setResult, dirtyFlags is 0x1, so 0x1 & 0x5 is nonzero and the values
        // are read, while 0x1 & 0x6 and 0x1 & 0x4 are zero and the listeners and captions stay as
        // they are.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null result the locals keep their defaults: max and progress 0, the button
            // disabled and every text null.
            if (result != null) {
                // read result.firstPaymentProgressMax
                resultFirstPaymentProgressMax = result.getFirstPaymentProgressMax();
                // read result.creditSum
                resultCreditSum = result.getCreditSum();
                // read result.expectedDurationProgressMax
                resultExpectedDurationProgressMax = result.getExpectedDurationProgressMax();
                // read result.firstPayment
                resultFirstPayment = result.getFirstPayment();
                // read result.monthPayment
                resultMonthPayment = result.getMonthPayment();
                // read result.expectedDuration
                resultExpectedDuration = result.getExpectedDuration();
                // read result.firstPaymentProgress
                resultFirstPaymentProgress = result.getFirstPaymentProgress();
                // read result.requestButtonEnabled
                resultRequestButtonEnabled = result.getRequestButtonEnabled();
                // read result.expectedDurationProgress
                resultExpectedDurationProgress = result.getExpectedDurationProgress();
                // read result.totalPayment
                resultTotalPayment = result.getTotalPayment();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            this.btnSendRequest.setEnabled(resultRequestButtonEnabled);
            this.mboundView7.setFieldVal(resultCreditSum);
            this.mboundView71.setFieldVal(resultTotalPayment);
            this.mboundView72.setFieldVal(resultMonthPayment);
            // Max is set before progress because a SeekBar clamps progress to its current max; in
            // the reverse order a new progress could be cut down to the old max.
            this.sbDownPayment.setMax(resultFirstPaymentProgressMax);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbDownPayment, resultFirstPaymentProgress);
            this.sbExpectedDuration.setMax(resultExpectedDurationProgressMax);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbExpectedDuration, resultExpectedDurationProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownPayment, resultFirstPayment);
            this.tvMonthlyPayment.setText(resultExpectedDuration);
        }
        // Mask 0x6 matches a changed listener or a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnSendRequest.setOnClickListener(clickListener);
            this.cbInsurance.setOnClickListener(clickListener);
            this.cbKasko.setOnClickListener(clickListener);
            this.swIncomeStatement.setOnClickListener(clickListener);
        }
        // Captions come from string resources and are reloaded only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView7.setFieldName(getRoot().getResources().getString(R.string.credits_details_field_summ));
            this.mboundView71.setFieldName(getRoot().getResources().getString(R.string.credits_details_field_general_summ));
            this.mboundView72.setFieldName(getRoot().getResources().getString(R.string.credits_details_field_month_payments));
        }
        // Runs the pending bindings of each included row, so the values set above reach their
        // views within this same pass.
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView71);
        executeBindingsOn(mboundView72);
    }
}

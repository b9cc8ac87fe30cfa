/*
 * Concrete binding for fragment_first_step_advert_creation. One tree walk at construction fills a
 * 27-slot array, with slot 0 the root FrameLayout and slots 1 to 26 the views whose ids appear in
 * sViewsWithIds. The parent constructor receives those slots cast to their view types. With no
 * variables or observed fields, the rebind cycle only sets, checks and clears one dirty flag and
 * has nothing to write to the views.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.albenix.amru.R;

public class FragmentFirstStepAdvertCreationBindingImpl extends FragmentFirstStepAdvertCreationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order of the ids here and must match the indices cast in the
        // private constructor; no two ids may share a slot.
        sViewsWithIds.put(R.id.dummyViewForRetrievingFirstFocus, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.brandView, 3);
        sViewsWithIds.put(R.id.modelView, 4);
        sViewsWithIds.put(R.id.yearsView, 5);
        sViewsWithIds.put(R.id.bodyTypesView, 6);
        sViewsWithIds.put(R.id.doorsNumView, 7);
        sViewsWithIds.put(R.id.seatsCountView, 8);
        sViewsWithIds.put(R.id.modificationView, 9);
        sViewsWithIds.put(R.id.engineTypeView, 10);
        sViewsWithIds.put(R.id.engineVolView, 11);
        sViewsWithIds.put(R.id.enginePowerView, 12);
        sViewsWithIds.put(R.id.gearTypesView, 13);
        sViewsWithIds.put(R.id.driveTypesView, 14);
        sViewsWithIds.put(R.id.wheelTypeView, 15);
        sViewsWithIds.put(R.id.carColorsView, 16);
        sViewsWithIds.put(R.id.carColorEffectView, 17);
        sViewsWithIds.put(R.id.aerographyView, 18);
        sViewsWithIds.put(R.id.carStateView, 19);
        sViewsWithIds.put(R.id.mileageView, 20);
        sViewsWithIds.put(R.id.unRunningView, 21);
        sViewsWithIds.put(R.id.ptsView, 22);
        sViewsWithIds.put(R.id.onGuaranteeView, 23);
        sViewsWithIds.put(R.id.customsClearedView, 24);
        sViewsWithIds.put(R.id.vinCodeView, 25);
        sViewsWithIds.put(R.id.tv_vin_hint, 26);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentFirstStepAdvertCreationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is root slot 0 plus the 26 ids mapped above, the highest being slot 26 for
        // tv_vin_hint.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentFirstStepAdvertCreationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional. The first argument, aerographyView, reads slot 18 because
        // R.id.aerographyView maps to 18, while the third, brandView, reads slot 3. A wrong slot
        // throws ClassCastException when the types differ, or silently hands a field the wrong
        // view when they match.
        super(bindingComponent, root, 0
            , (ru.am.design.fieldviews.SwitchFieldView) bindings[18]
            , (ru.am.design.fieldviews.FieldView) bindings[6]
            , (ru.am.design.fieldviews.FieldView) bindings[3]
            , (ru.am.design.fieldviews.FieldView) bindings[17]
            , (ru.am.design.fieldviews.FieldView) bindings[16]
            , (ru.am.design.fieldviews.FieldView) bindings[19]
            , (ru.am.design.fieldviews.SwitchFieldView) bindings[24]
            , (ru.am.design.fieldviews.FieldView) bindings[7]
            , (ru.am.design.fieldviews.FieldView) bindings[14]
            , (android.view.View) bindings[1]
            , (ru.am.design.fieldviews.EditFieldView) bindings[12]
            , (ru.am.design.fieldviews.FieldView) bindings[10]
            , (ru.am.design.fieldviews.EditFieldView) bindings[11]
            , (ru.am.design.fieldviews.FieldView) bindings[13]
            , (ru.am.design.fieldviews.EditFieldView) bindings[20]
            , (ru.am.design.fieldviews.FieldView) bindings[4]
            , (ru.am.design.fieldviews.FieldView) bindings[9]
            , (ru.am.design.fieldviews.SwitchFieldView) bindings[23]
            , (ru.am.design.fieldviews.FieldView) bindings[22]
            , (android.widget.ScrollView) bindings[2]
            , (ru.am.design.fieldviews.FieldView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (ru.am.design.fieldviews.SwitchFieldView) bindings[21]
            , (ru.am.design.fieldviews.EditFieldView) bindings[25]
            , (ru.am.design.fieldviews.FieldView) bindings[15]
            , (ru.am.design.fieldviews.FieldView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the mapping step read from the root; setRootTag then stores this binding
        // on root, where DataBindingUtil.getBinding looks it up.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags is all ones here; invalidateAll narrows it to 0x1 and schedules
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so both the all-ones start value and 0x1 mean a rebind is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout; nothing is stored and true is returned whatever
        // is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field id is handled, so every change is
        // reported as ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, because the layout has no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

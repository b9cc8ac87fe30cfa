/*
 * Concrete binding for fragment_last_step_advert_creation that also owns the binding of an
 * included view_average_cost layout. One tree walk at construction fills a 17-slot array. Slot 0
 * is the root FrameLayout, slot 1 the LinearLayout holding the include, slot 2 the included
 * binding and slots 3 to 16 the views with ids. The layout has no expressions of its own, so a
 * rebind clears the flags and runs the included binding. Invalidation, pending checks and
 * lifecycle owner changes are passed down to the included binding too.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.albenix.amru.BR;
import ru.albenix.amru.R;

public class FragmentLastStepAdvertCreationBindingImpl extends FragmentLastStepAdvertCreationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The include sits inside the view in slot 1; its name and layout id let the mapping step
        // build its binding into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"view_average_cost"},
            new int[] {2},
            new int[] {R.layout.view_average_cost});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dummyViewForRetrievingFirstFocus, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.phoneContactView, 5);
        sViewsWithIds.put(R.id.commentView, 6);
        sViewsWithIds.put(R.id.regionView, 7);
        sViewsWithIds.put(R.id.priceView, 8);
        sViewsWithIds.put(R.id.averageCostLayoutDivider, 9);
        sViewsWithIds.put(R.id.haggleView, 10);
        sViewsWithIds.put(R.id.descriptionView, 11);
        sViewsWithIds.put(R.id.v_auto_description_divider, 12);
        sViewsWithIds.put(R.id.v_car_price_divider, 13);
        sViewsWithIds.put(R.id.pwcbv_car_price_title, 14);
        sViewsWithIds.put(R.id.v_car_price_description_divider, 15);
        sViewsWithIds.put(R.id.tv_car_price_description, 16);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentLastStepAdvertCreationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: 0 and 1 for the two containers, 2 for the include and 3 to 16 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentLastStepAdvertCreationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one local field id, 0, which onFieldChange maps to
        // averageCostLayout.
        super(bindingComponent, root, 1
            , (ru.albenix.amru.databinding.ViewAverageCostBinding) bindings[2]
            , (android.view.View) bindings[9]
            , (ru.am.design.fieldviews.EditFieldView) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.view.View) bindings[3]
            , (ru.am.design.fieldviews.SwitchFieldView) bindings[10]
            , (ru.am.design.fieldviews.EditFieldView) bindings[5]
            , (ru.am.design.fieldviews.EditIconFieldView) bindings[8]
            , (ru.am.design.fieldviews.SwitchFieldView) bindings[14]
            , (ru.am.design.fieldviews.ExtendedFieldView) bindings[7]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // mDirtyFlags is all ones here; invalidateAll sets it to 0x2, invalidates the included
        // binding and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Marks the included binding dirty as well, so a full refresh reaches its views too.
        averageCostLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (averageCostLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included binding observes with the same lifecycle as
        // this one.
        averageCostLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAverageCostLayout((ru.albenix.amru.databinding.ViewAverageCostBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAverageCostLayout(ru.albenix.amru.databinding.ViewAverageCostBinding AverageCostLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and returns true; any other field id
        // returns false.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared; executeBindingsOn lets the included binding apply its
        // own pending work in this same pass.
        executeBindingsOn(averageCostLayout);
    }
    // dirty flag: bit 0 marks a change in averageCostLayout, bit 1 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

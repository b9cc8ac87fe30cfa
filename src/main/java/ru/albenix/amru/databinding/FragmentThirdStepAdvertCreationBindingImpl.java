/*
 * Concrete binding for the third advert-creation step. It maps the inflated view tree into an
 * array of 29 slots and hands them to the base constructor. Each view id is registered in
 * sViewsWithIds with a fixed slot number, slot 0 being the root ScrollView, and the private
 * constructor casts each slot to the field it fills. There are no variables or expressions, so the
 * dirty-flag methods only track whether a rebind was requested: invalidateAll sets a flag and
 * executeBindings clears it.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.albenix.amru.R;

public class FragmentThirdStepAdvertCreationBindingImpl extends FragmentThirdStepAdvertCreationBinding {

    /**
     * Null: no nested bindings are mapped for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each resource id to its slot index in the array mapBindings returns; slot 0 is kept
        // for the root and is not listed. Adding a view to the layout needs a new entry here, a
        // larger slot count in the public constructor and a matching cast in the private one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.climateView, 1);
        sViewsWithIds.put(R.id.assistantsView, 2);
        sViewsWithIds.put(R.id.driverSeatAdjustingView, 3);
        sViewsWithIds.put(R.id.passengerSeatAdjustingView, 4);
        sViewsWithIds.put(R.id.sensorsView, 5);
        sViewsWithIds.put(R.id.propCarAudioMediaView, 6);
        sViewsWithIds.put(R.id.propCarAudioFormatView, 7);
        sViewsWithIds.put(R.id.gpsView, 8);
        sViewsWithIds.put(R.id.computerView, 9);
        sViewsWithIds.put(R.id.handsFreeView, 10);
        sViewsWithIds.put(R.id.electricMirrorView, 11);
        sViewsWithIds.put(R.id.wheelAdjustView, 12);
        sViewsWithIds.put(R.id.powerStreeringView, 13);
        sViewsWithIds.put(R.id.electricWindowView, 14);
        sViewsWithIds.put(R.id.salonView, 15);
        sViewsWithIds.put(R.id.leatherWheelView, 16);
        sViewsWithIds.put(R.id.sunRoofView, 17);
        sViewsWithIds.put(R.id.panoramicRoofView, 18);
        sViewsWithIds.put(R.id.exteriorView, 19);
        sViewsWithIds.put(R.id.heatingView, 20);
        sViewsWithIds.put(R.id.heatSeatView, 21);
        sViewsWithIds.put(R.id.securitySystemsView, 22);
        sViewsWithIds.put(R.id.airbagsView, 23);
        sViewsWithIds.put(R.id.othersView, 24);
        sViewsWithIds.put(R.id.lightTypeView, 25);
        sViewsWithIds.put(R.id.fogLightView, 26);
        sViewsWithIds.put(R.id.lampWasherView, 27);
        sViewsWithIds.put(R.id.activeSafetyView, 28);
    }

    public FragmentThirdStepAdvertCreationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count: 28 registered ids in slots 1 to 28, plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentThirdStepAdvertCreationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's parameter order, not in slot order. For
        // example, activeSafetyView is registered as slot 28 and is the first view passed, while
        // svContainer comes from slot 0.
        super(bindingComponent, root, 0
            , (ru.am.design.fieldviews.FieldView) bindings[28]
            , (ru.am.design.fieldviews.FieldView) bindings[23]
            , (ru.am.design.fieldviews.FieldView) bindings[2]
            , (ru.am.design.fieldviews.FieldView) bindings[1]
            , (ru.am.design.fieldviews.SwitchFieldView) bindings[9]
            , (ru.am.design.fieldviews.FieldView) bindings[3]
            , (ru.am.design.fieldviews.SwitchFieldView) bindings[11]
            , (ru.am.design.fieldviews.FieldView) bindings[14]
            , (ru.am.design.fieldviews.FieldView) bindings[19]
            , (ru.am.design.fieldviews.SwitchFieldView) bindings[26]
            , (ru.am.design.fieldviews.SwitchFieldView) bindings[8]
            , (ru.am.design.fieldviews.SwitchFieldView) bindings[10]
            , (ru.am.design.fieldviews.FieldView) bindings[21]
            , (ru.am.design.fieldviews.FieldView) bindings[20]
            , (ru.am.design.fieldviews.SwitchFieldView) bindings[27]
            , (ru.am.design.fieldviews.SwitchFieldView) bindings[16]
            , (ru.am.design.fieldviews.FieldView) bindings[25]
            , (ru.am.design.fieldviews.FieldView) bindings[24]
            , (ru.am.design.fieldviews.SwitchFieldView) bindings[18]
            , (ru.am.design.fieldviews.FieldView) bindings[4]
            , (ru.am.design.fieldviews.FieldView) bindings[13]
            , (ru.am.design.fieldviews.FieldView) bindings[7]
            , (ru.am.design.fieldviews.FieldView) bindings[6]
            , (ru.am.design.fieldviews.FieldView) bindings[15]
            , (ru.am.design.fieldviews.FieldView) bindings[22]
            , (ru.am.design.fieldviews.FieldView) bindings[5]
            , (ru.am.design.fieldviews.SwitchFieldView) bindings[17]
            , (android.widget.ScrollView) bindings[0]
            , (ru.am.design.fieldviews.FieldView) bindings[12]
            );
        // Clears the root view's plain tag once mapping is done; setRootTag then records this
        // binding on the root so it can be found from the view later.
        this.svContainer.setTag(null);
        setRootTag(root);
        // Leaves a pending rebind, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this object's monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind was requested and has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the base receives 0), so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is updated; running only resets the request flag, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

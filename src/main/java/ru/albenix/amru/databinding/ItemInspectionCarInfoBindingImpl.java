/*
 * Binds an InspectionCarInfoItem into a root LinearLayout holding sixteen included
 * item_car_info_param rows, each given a label through setFieldName and a value through
 * setFieldVal. setItem registers the item in observable slot 0 and sets bit 0x1; a whole-object
 * change reported on it returns through onFieldChange and sets the same bit. executeBindings takes
 * and clears the bits, reads values when 0x1 or 0x2 is set, writes the fixed labels only on a full
 * refresh (0x2), then runs each row's own bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner reach the sixteen rows as well as this binding.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.albenix.amru.BR;
import ru.albenix.amru.R;

public class ItemInspectionCarInfoBindingImpl extends ItemInspectionCarInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen binding slots: slot 0 is the root, and the setIncludes call below declares
        // that it contains sixteen includes of the same row layout at slots 1 through 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"item_car_info_param", "item_car_info_param", "item_car_info_param", "item_car_info_param", "item_car_info_param", "item_car_info_param", "item_car_info_param", "item_car_info_param", "item_car_info_param", "item_car_info_param", "item_car_info_param", "item_car_info_param", "item_car_info_param", "item_car_info_param", "item_car_info_param", "item_car_info_param"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16},
            new int[] {R.layout.item_car_info_param,
                R.layout.item_car_info_param,
                R.layout.item_car_info_param,
                R.layout.item_car_info_param,
                R.layout.item_car_info_param,
                R.layout.item_car_info_param,
                R.layout.item_car_info_param,
                R.layout.item_car_info_param,
                R.layout.item_car_info_param,
                R.layout.item_car_info_param,
                R.layout.item_car_info_param,
                R.layout.item_car_info_param,
                R.layout.item_car_info_param,
                R.layout.item_car_info_param,
                R.layout.item_car_info_param,
                R.layout.item_car_info_param});
        // No view is looked up by id alone; every view this binding reaches is either the root or
        // one of the includes.
        sViewsWithIds = null;
    }
    /**
     * Holds slot 1, the first row, which is labeled with the brand string; the other field
     * suffixes match their slot numbers, except that mboundView01 is the root at slot 0.
     */
    @NonNull
    private final ru.albenix.amru.databinding.ItemCarInfoParamBinding mboundView0;
    /**
     * The root container at slot 0; apart from clearing its tag it takes no part in binding.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final ru.albenix.amru.databinding.ItemCarInfoParamBinding mboundView010;
    @NonNull
    private final ru.albenix.amru.databinding.ItemCarInfoParamBinding mboundView011;
    @NonNull
    private final ru.albenix.amru.databinding.ItemCarInfoParamBinding mboundView012;
    @NonNull
    private final ru.albenix.amru.databinding.ItemCarInfoParamBinding mboundView013;
    @NonNull
    private final ru.albenix.amru.databinding.ItemCarInfoParamBinding mboundView014;
    @NonNull
    private final ru.albenix.amru.databinding.ItemCarInfoParamBinding mboundView015;
    @NonNull
    private final ru.albenix.amru.databinding.ItemCarInfoParamBinding mboundView016;
    @NonNull
    private final ru.albenix.amru.databinding.ItemCarInfoParamBinding mboundView02;
    @NonNull
    private final ru.albenix.amru.databinding.ItemCarInfoParamBinding mboundView03;
    @NonNull
    private final ru.albenix.amru.databinding.ItemCarInfoParamBinding mboundView04;
    @NonNull
    private final ru.albenix.amru.databinding.ItemCarInfoParamBinding mboundView05;
    @NonNull
    private final ru.albenix.amru.databinding.ItemCarInfoParamBinding mboundView06;
    @NonNull
    private final ru.albenix.amru.databinding.ItemCarInfoParamBinding mboundView07;
    @NonNull
    private final ru.albenix.amru.databinding.ItemCarInfoParamBinding mboundView08;
    @NonNull
    private final ru.albenix.amru.databinding.ItemCarInfoParamBinding mboundView09;

    public ItemInspectionCarInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-entry array from the root according to sIncludes, placing the
        // root view at index 0 and each row binding at its declared slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemInspectionCarInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, which setItem uses to observe the item under id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (ru.albenix.amru.databinding.ItemCarInfoParamBinding) bindings[1];
        // setContainedBinding links each row binding to this one as its container; all sixteen
        // rows are linked this way before the root tag is set and the first full refresh is
        // requested.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView010 = (ru.albenix.amru.databinding.ItemCarInfoParamBinding) bindings[10];
        setContainedBinding(this.mboundView010);
        this.mboundView011 = (ru.albenix.amru.databinding.ItemCarInfoParamBinding) bindings[11];
        setContainedBinding(this.mboundView011);
        this.mboundView012 = (ru.albenix.amru.databinding.ItemCarInfoParamBinding) bindings[12];
        setContainedBinding(this.mboundView012);
        this.mboundView013 = (ru.albenix.amru.databinding.ItemCarInfoParamBinding) bindings[13];
        setContainedBinding(this.mboundView013);
        this.mboundView014 = (ru.albenix.amru.databinding.ItemCarInfoParamBinding) bindings[14];
        setContainedBinding(this.mboundView014);
        this.mboundView015 = (ru.albenix.amru.databinding.ItemCarInfoParamBinding) bindings[15];
        setContainedBinding(this.mboundView015);
        this.mboundView016 = (ru.albenix.amru.databinding.ItemCarInfoParamBinding) bindings[16];
        setContainedBinding(this.mboundView016);
        this.mboundView02 = (ru.albenix.amru.databinding.ItemCarInfoParamBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        this.mboundView03 = (ru.albenix.amru.databinding.ItemCarInfoParamBinding) bindings[3];
        setContainedBinding(this.mboundView03);
        this.mboundView04 = (ru.albenix.amru.databinding.ItemCarInfoParamBinding) bindings[4];
        setContainedBinding(this.mboundView04);
        this.mboundView05 = (ru.albenix.amru.databinding.ItemCarInfoParamBinding) bindings[5];
        setContainedBinding(this.mboundView05);
        this.mboundView06 = (ru.albenix.amru.databinding.ItemCarInfoParamBinding) bindings[6];
        setContainedBinding(this.mboundView06);
        this.mboundView07 = (ru.albenix.amru.databinding.ItemCarInfoParamBinding) bindings[7];
        setContainedBinding(this.mboundView07);
        this.mboundView08 = (ru.albenix.amru.databinding.ItemCarInfoParamBinding) bindings[8];
        setContainedBinding(this.mboundView08);
        this.mboundView09 = (ru.albenix.amru.databinding.ItemCarInfoParamBinding) bindings[9];
        setContainedBinding(this.mboundView09);
        setRootTag(root);
        // Sets the flags to 0x2 and invalidates every row, so the first pass writes both the
        // labels and the values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Each row is invalidated too, so the executeBindingsOn calls at the end of the next pass
        // rebind it completely even if its own label and value did not change.
        mboundView0.invalidateAll();
        mboundView02.invalidateAll();
        mboundView03.invalidateAll();
        mboundView04.invalidateAll();
        mboundView05.invalidateAll();
        mboundView06.invalidateAll();
        mboundView07.invalidateAll();
        mboundView08.invalidateAll();
        mboundView09.invalidateAll();
        mboundView010.invalidateAll();
        mboundView011.invalidateAll();
        mboundView012.invalidateAll();
        mboundView013.invalidateAll();
        mboundView014.invalidateAll();
        mboundView015.invalidateAll();
        mboundView016.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first under the lock; after that the rows are asked
        // in order, and the first one with pending work ends the scan with true. False comes back
        // only when all sixteen report none.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView03.hasPendingBindings()) {
            return true;
        }
        if (mboundView04.hasPendingBindings()) {
            return true;
        }
        if (mboundView05.hasPendingBindings()) {
            return true;
        }
        if (mboundView06.hasPendingBindings()) {
            return true;
        }
        if (mboundView07.hasPendingBindings()) {
            return true;
        }
        if (mboundView08.hasPendingBindings()) {
            return true;
        }
        if (mboundView09.hasPendingBindings()) {
            return true;
        }
        if (mboundView010.hasPendingBindings()) {
            return true;
        }
        if (mboundView011.hasPendingBindings()) {
            return true;
        }
        if (mboundView012.hasPendingBindings()) {
            return true;
        }
        if (mboundView013.hasPendingBindings()) {
            return true;
        }
        if (mboundView014.hasPendingBindings()) {
            return true;
        }
        if (mboundView015.hasPendingBindings()) {
            return true;
        }
        if (mboundView016.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the item id is accepted; any other id returns false and leaves the binding
        // unchanged, and a value of another type fails on the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ru.albenix.amru.ui.fragments.carprice.InspectionCarInfoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ru.albenix.amru.ui.fragments.carprice.InspectionCarInfoItem Item) {
        // updateRegistration puts the new item in slot 0 in place of whatever was observed there,
        // so changes reported by an earlier item stop reaching this binding.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // notifyPropertyChanged tells listeners on this binding that item changed, and
        // requestRebind schedules the pass that reads the new item.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to all sixteen rows so they work with the same lifecycle owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView03.setLifecycleOwner(lifecycleOwner);
        mboundView04.setLifecycleOwner(lifecycleOwner);
        mboundView05.setLifecycleOwner(lifecycleOwner);
        mboundView06.setLifecycleOwner(lifecycleOwner);
        mboundView07.setLifecycleOwner(lifecycleOwner);
        mboundView08.setLifecycleOwner(lifecycleOwner);
        mboundView09.setLifecycleOwner(lifecycleOwner);
        mboundView010.setLifecycleOwner(lifecycleOwner);
        mboundView011.setLifecycleOwner(lifecycleOwner);
        mboundView012.setLifecycleOwner(lifecycleOwner);
        mboundView013.setLifecycleOwner(lifecycleOwner);
        mboundView014.setLifecycleOwner(lifecycleOwner);
        mboundView015.setLifecycleOwner(lifecycleOwner);
        mboundView016.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other id returns false and marks nothing
        // dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ru.albenix.amru.ui.fragments.carprice.InspectionCarInfoItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ru.albenix.amru.ui.fragments.carprice.InspectionCarInfoItem Item, int fieldId) {
        // Only a change reported with BR._all sets bit 0x1 and returns true; a change for any
        // other field id returns false, so the rows keep their old values until the whole item is
        // reported changed, setItem is called again or invalidateAll runs.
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
        // The flags are copied and zeroed together under the lock, so bits set by a setter or a
        // change callback during this pass stay for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so a row whose source is missing is given null rather than a
        // string left over from an earlier item.
        java.lang.String itemResponseCreationYear = null;
        java.lang.String itemResponseBrand = null;
        java.lang.String itemWheelType = null;
        java.lang.String itemResponseColor = null;
        ru.albenix.amru.model.InspectionResult itemResponse = null;
        java.lang.String itemEngineHp = null;
        java.lang.String itemResponseEngineType = null;
        java.lang.String itemMileage = null;
        java.lang.String itemCountOwners = null;
        java.lang.String itemResponseTransmissionType = null;
        ru.albenix.amru.ui.fragments.carprice.InspectionCarInfoItem item = mItem;
        java.lang.String itemResponseGearType = null;
        java.lang.String itemCountKeys = null;
        java.lang.String itemResponseModel = null;
        java.lang.String itemBodyType = null;
        java.lang.String itemCarBroken = null;
        java.lang.String itemModification = null;
        java.lang.String itemEngineVol = null;

        // 0x3 covers the item bit and the full-refresh bit. Example: the item reports a change,
        // leaving 0x1; 0x1 & 0x3 is nonzero, so all sixteen values are reread and written, while
        // 0x1 & 0x2 is zero, so the labels are not reloaded.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all sixteen values null and also skips the response block,
                // since itemResponse stays null.
                if (item != null) {
                    // read item.wheelType
                    itemWheelType = item.getWheelType();
                    // read item.mileage
                    itemMileage = item.getMileage();
                    // read item.response
                    itemResponse = item.getResponse();
                    // read item.modification
                    itemModification = item.getModification();
                    // read item.countOwners
                    itemCountOwners = item.getCountOwners();
                    // read item.countKeys
                    itemCountKeys = item.getCountKeys();
                    // read item.carBroken
                    itemCarBroken = item.getCarBroken();
                    // read item.engineVol
                    itemEngineVol = item.getEngineVol();
                    // read item.engineHp
                    itemEngineHp = item.getEngineHp();
                    // read item.bodyType
                    itemBodyType = item.getBodyType();
                }


                // When the item exists but its response is null, the seven response-based values
                // (brand, model, year, color, engine type, gear type, transmission type) become
                // null while the item's own nine fields are still passed to their rows.
                if (itemResponse != null) {
                    // read item.response.creationYear
                    itemResponseCreationYear = itemResponse.getCreationYear();
                    // read item.response.brand
                    itemResponseBrand = itemResponse.getBrand();
                    // read item.response.color
                    itemResponseColor = itemResponse.getColor();
                    // read item.response.engineType
                    itemResponseEngineType = itemResponse.getEngineType();
                    // read item.response.gearType
                    itemResponseGearType = itemResponse.getGearType();
                    // read item.response.model
                    itemResponseModel = itemResponse.getModel();
                    // read item.response.transmissionType
                    itemResponseTransmissionType = itemResponse.getTransmissionType();
                }
        }
        // Labels do not depend on the item, so they are loaded from string resources through the
        // root view's Resources only on a full refresh; a plain item change keeps the labels
        // already set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setFieldName(getRoot().getResources().getString(R.string.brand));
            this.mboundView010.setFieldName(getRoot().getResources().getString(R.string.wheel));
            this.mboundView011.setFieldName(getRoot().getResources().getString(R.string.car_price_inspection_car_info_owners_count));
            this.mboundView012.setFieldName(getRoot().getResources().getString(R.string.state_crashed));
            this.mboundView013.setFieldName(getRoot().getResources().getString(R.string.cusov));
            this.mboundView014.setFieldName(getRoot().getResources().getString(R.string.color));
            this.mboundView015.setFieldName(getRoot().getResources().getString(R.string.car_price_inspection_car_info_mileage));
            this.mboundView016.setFieldName(getRoot().getResources().getString(R.string.car_price_inspection_car_info_keys_count));
            this.mboundView02.setFieldName(getRoot().getResources().getString(R.string.model));
            this.mboundView03.setFieldName(getRoot().getResources().getString(R.string.modification));
            this.mboundView04.setFieldName(getRoot().getResources().getString(R.string.year));
            this.mboundView05.setFieldName(getRoot().getResources().getString(R.string.car_price_inspection_car_info_engine_vol));
            this.mboundView06.setFieldName(getRoot().getResources().getString(R.string.car_price_inspection_car_info_engine_hp));
            this.mboundView07.setFieldName(getRoot().getResources().getString(R.string.car_price_inspection_car_info_engine_type));
            this.mboundView08.setFieldName(getRoot().getResources().getString(R.string.drive_type));
            this.mboundView09.setFieldName(getRoot().getResources().getString(R.string.box));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each row receives the value that matches the label set above it, for example
            // mboundView014 gets the color label and item.response.color, and mboundView015 the
            // mileage label and item.mileage; changing one list without the other would put values
            // under the wrong labels.
            this.mboundView0.setFieldVal(itemResponseBrand);
            this.mboundView010.setFieldVal(itemWheelType);
            this.mboundView011.setFieldVal(itemCountOwners);
            this.mboundView012.setFieldVal(itemCarBroken);
            this.mboundView013.setFieldVal(itemBodyType);
            this.mboundView014.setFieldVal(itemResponseColor);
            this.mboundView015.setFieldVal(itemMileage);
            this.mboundView016.setFieldVal(itemCountKeys);
            this.mboundView02.setFieldVal(itemResponseModel);
            this.mboundView03.setFieldVal(itemModification);
            this.mboundView04.setFieldVal(itemResponseCreationYear);
            this.mboundView05.setFieldVal(itemEngineVol);
            this.mboundView06.setFieldVal(itemEngineHp);
            this.mboundView07.setFieldVal(itemResponseEngineType);
            this.mboundView08.setFieldVal(itemResponseGearType);
            this.mboundView09.setFieldVal(itemResponseTransmissionType);
        }
        // The rows' bindings run here, after their labels and values were pushed, so those values
        // reach the row views within this same pass; these calls run on every pass, whatever bits
        // were set.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView03);
        executeBindingsOn(mboundView04);
        executeBindingsOn(mboundView05);
        executeBindingsOn(mboundView06);
        executeBindingsOn(mboundView07);
        executeBindingsOn(mboundView08);
        executeBindingsOn(mboundView09);
        executeBindingsOn(mboundView010);
        executeBindingsOn(mboundView011);
        executeBindingsOn(mboundView012);
        executeBindingsOn(mboundView013);
        executeBindingsOn(mboundView014);
        executeBindingsOn(mboundView015);
        executeBindingsOn(mboundView016);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

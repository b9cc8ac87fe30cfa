/*
 * Fills the search-options handles from an inflated tree and keeps two included layouts in step
 * with it: the advert list display type and the filter location. Static tables tell mapBindings
 * which array slot each view or include lands in, and the private constructor casts those slots
 * into the parent's fields. Dirty bits record whether an include changed or everything must be
 * rebuilt. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on
 * this binding and then pass the same call to both includes. No variables are bound, so a pass
 * makes no view updates of its own.
 */
package ru.albenix.amru.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.albenix.amru.BR;
import ru.albenix.amru.R;

public class FragmentSearchOptionsBindingImpl extends FragmentSearchOptionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 43 matches the slot count given to mapBindings in the constructor: 0 is the root, 1 to 4
        // are the tagged FrameLayouts, 5 and 6 are the include bindings, and 7 to 42 are the views
        // found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        // The view in slot 1, handed to the parent as flAdvertDisplayType, hosts
        // layout_advert_list_display_type, whose binding lands in slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"layout_advert_list_display_type"},
            new int[] {5},
            new int[] {R.layout.layout_advert_list_display_type});
        // Likewise, the view in slot 3, flLocation, hosts view_filter_location, which is bound
        // into slot 6 and exposed as regionView.
        sIncludes.setIncludes(3, 
            new String[] {"view_filter_location"},
            new int[] {6},
            new int[] {ru.albenix.amru.R.layout.view_filter_location});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is paired with its slot. For example, R.id.bodyTypesView maps to 22, and the
        // constructor passes bindings[22] as the first view argument.
        sViewsWithIds.put(R.id.dummyViewForRetrievingFirstFocus, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.tabLayout, 9);
        sViewsWithIds.put(R.id.brandView, 10);
        sViewsWithIds.put(R.id.modelView, 11);
        sViewsWithIds.put(R.id.generationView, 12);
        sViewsWithIds.put(R.id.yearsView, 13);
        sViewsWithIds.put(R.id.yearsViewDivider, 14);
        sViewsWithIds.put(R.id.iv_filter_price, 15);
        sViewsWithIds.put(R.id.ll_price, 16);
        sViewsWithIds.put(R.id.priceMinView, 17);
        sViewsWithIds.put(R.id.priceMaxView, 18);
        sViewsWithIds.put(R.id.sfv_creditable, 19);
        sViewsWithIds.put(R.id.sbfv_distance, 20);
        sViewsWithIds.put(R.id.v_distance_divider, 21);
        sViewsWithIds.put(R.id.bodyTypesView, 22);
        sViewsWithIds.put(R.id.doorsNumView, 23);
        sViewsWithIds.put(R.id.seatsCountView, 24);
        sViewsWithIds.put(R.id.carColorsView, 25);
        sViewsWithIds.put(R.id.wheelTypeView, 26);
        sViewsWithIds.put(R.id.gearTypesView, 27);
        sViewsWithIds.put(R.id.driveTypesView, 28);
        sViewsWithIds.put(R.id.mileageView, 29);
        sViewsWithIds.put(R.id.engineTypeView, 30);
        sViewsWithIds.put(R.id.engineVolView, 31);
        sViewsWithIds.put(R.id.enginePowerView, 32);
        sViewsWithIds.put(R.id.sellersView, 33);
        sViewsWithIds.put(R.id.ptsView, 34);
        sViewsWithIds.put(R.id.carStateView, 35);
        sViewsWithIds.put(R.id.certificationView, 36);
        sViewsWithIds.put(R.id.onlyWithVinChecked, 37);
        sViewsWithIds.put(R.id.onlyWithPhotoView, 38);
        sViewsWithIds.put(R.id.onlyCustomsView, 39);
        sViewsWithIds.put(R.id.onlyDealerHasCarView, 40);
        sViewsWithIds.put(R.id.searchOrderView, 41);
        sViewsWithIds.put(R.id.publicationView, 42);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSearchOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentSearchOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, which onFieldChange numbers 0 for
        // regionView and 1 for displayType. Arguments follow the parent's parameter order, not
        // slot order, so each cast must pair the right slot with the right parameter.
        super(bindingComponent, root, 2
            , (ru.am.design.fieldviews.FieldView) bindings[22]
            , (ru.am.design.fieldviews.FieldView) bindings[10]
            , (ru.am.design.fieldviews.FieldView) bindings[25]
            , (ru.am.design.fieldviews.FieldView) bindings[35]
            , (ru.am.design.fieldviews.FieldView) bindings[36]
            , (ru.albenix.amru.databinding.LayoutAdvertListDisplayTypeBinding) bindings[5]
            , (ru.am.design.fieldviews.FieldView) bindings[23]
            , (ru.am.design.fieldviews.FieldView) bindings[28]
            , (android.view.View) bindings[7]
            , (ru.am.design.fieldviews.FieldView) bindings[32]
            , (ru.am.design.fieldviews.FieldView) bindings[30]
            , (ru.am.design.fieldviews.FieldView) bindings[31]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (ru.am.design.fieldviews.FieldView) bindings[27]
            , (ru.am.design.fieldviews.FieldView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (ru.am.design.fieldviews.FieldView) bindings[29]
            , (ru.am.design.fieldviews.FieldView) bindings[11]
            , (ru.am.design.fieldviews.SwitchFieldView) bindings[39]
            , (ru.am.design.fieldviews.SwitchFieldView) bindings[40]
            , (ru.am.design.fieldviews.SwitchFieldView) bindings[38]
            , (ru.am.design.fieldviews.SwitchFieldView) bindings[37]
            , (ru.am.design.fieldviews.VerticalEditFieldView) bindings[18]
            , (ru.am.design.fieldviews.VerticalEditFieldView) bindings[17]
            , (ru.am.design.fieldviews.FieldView) bindings[34]
            , (ru.am.design.fieldviews.VerticalFieldView) bindings[42]
            , (ru.albenix.amru.databinding.ViewFilterLocationBinding) bindings[6]
            , (ru.am.design.fieldviews.SeekBarFieldView) bindings[20]
            , (android.widget.ScrollView) bindings[8]
            , (ru.am.design.fieldviews.VerticalFieldView) bindings[41]
            , (ru.am.design.fieldviews.FieldView) bindings[24]
            , (ru.am.design.fieldviews.FieldView) bindings[33]
            , (ru.am.design.fieldviews.SwitchFieldView) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (android.view.View) bindings[21]
            , (ru.am.design.fieldviews.FieldView) bindings[26]
            , (ru.am.design.fieldviews.FieldView) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Clears the tags that let mapBindings find these four views, freeing their tags for other
        // uses.
        this.flAdvertCategory.setTag(null);
        this.flAdvertDisplayType.setTag(null);
        this.flLocation.setTag(null);
        this.flResetFilter.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding on the root returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 stands for a full rebuild. Assigning instead of OR-ing also drops any
                // pending include bits, since both includes are invalidated directly next. The
                // field starts as all ones, so this call in the constructor is what first narrows
                // it.
                mDirtyFlags = 0x4L;
        }
        displayType.invalidateAll();
        regionView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are checked first; then pending work in either include makes the
        // whole binding report pending.
        if (displayType.hasPendingBindings()) {
            return true;
        }
        if (regionView.hasPendingBindings()) {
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
        // Passed to both includes as well, so all three bindings use the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        displayType.setLifecycleOwner(lifecycleOwner);
        regionView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is regionView and 1 is displayType. Any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeRegionView((ru.albenix.amru.databinding.ViewFilterLocationBinding) object, fieldId);
            case 1 :
                return onChangeDisplayType((ru.albenix.amru.databinding.LayoutAdvertListDisplayTypeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegionView(ru.albenix.amru.databinding.ViewFilterLocationBinding RegionView, int fieldId) {
        // Only a change of the whole include counts. Any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 records that the location include changed; returning true tells the
                    // parent class a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisplayType(ru.albenix.amru.databinding.LayoutAdvertListDisplayTypeBinding DisplayType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 is the same mark for the display-type include.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared under the lock before the includes run, so a change flagged
            // during their pass sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // No view of this binding depends on data, so the pass only forwards to the includes,
        // display type first.
        executeBindingsOn(displayType);
        executeBindingsOn(regionView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): regionView
        flag 1 (0x2L): displayType
        flag 2 (0x4L): null
    flag mapping end*/
}

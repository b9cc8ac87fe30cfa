/*
 * Defines the closed set of events the filter screen can emit, each one a UIEvent. An event either
 * carries nothing, a plain value (index, id, range, mode, location), or the meta object of the
 * list item it came from, so a receiver can see which item raised it. Because the class is sealed,
 * a `when` over FilterUiEvent can cover every case without an else branch, and adding a subclass
 * makes such `when` expressions stop compiling until the new case is handled.
 */
package com.selmetec.youla.impl.internal.presentation.model

import android.view.MenuItem
import com.selmetec.youla.data.model.filters.ColumnMode
import com.selmetec.youla.data.model.filters.SalaryType
import com.selmetec.youla.filters.api.presentation.FilterInitData
import com.selmetec.youla.impl.internal.presentation.model.item.FilterPickerType
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldAddressItemMeta
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldCheckboxItemMeta
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldInputItemMeta
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldPhotoItemMeta
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldPriceItemMeta
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldProfileDataItemMeta
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldRangeIntItemMeta
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldSelectExtItemMeta
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldSelectItemMeta
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldTextAreaItemMeta
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterFieldYearItemMeta
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterPickerItemMeta
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterRealtyAddressItemMeta
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterRealtyCityItemMeta
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterRealtyRadiusItemMeta
import com.selmetec.youla.impl.internal.presentation.model.meta.FilterSwitchItemMeta
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.events.UIEvent

/**
 * Subclasses are ordinary classes, not data classes or objects, so equality is by identity. Even
 * argument-free events such as ApplyFilter are new instances on each construction, so receivers
 * must match with `is`, never with `==`.
 */
sealed class FilterUiEvent : UIEvent {
    class Init(val initData: FilterInitData) : FilterUiEvent()
    class ApplyFilter : FilterUiEvent()
    class ResetFilterClick : FilterUiEvent()
    /**
     * Carries a radius id, unlike RealtyRadiusPicked below, which carries an index.
     */
    class RadiusChanged(val radiusId: Int) : FilterUiEvent()
    class LocationClick : FilterUiEvent()
    class NewLocationChosen(val location: ExtendedLocation) : FilterUiEvent()
    /**
     * Pairs the new focus state with the position of the input item, so one event type serves
     * every input row.
     */
    class InputItemFocusChanged(val newFocused: Boolean, val inputItemPosition: Int) : FilterUiEvent()
    /**
     * Both bounds are Long, and nothing here checks that min is not greater than max.
     */
    class CoastRangeChanged(val min: Long, val max: Long) : FilterUiEvent()
    class ColumnModeClick(val columnMode: ColumnMode) : FilterUiEvent()
    /**
     * SalaryTypeClick and SalaryTypeSelected both carry only a SalaryType; only the event class
     * tells a click from a selection.
     */
    class SalaryTypeClick(val selectedSalaryType: SalaryType) : FilterUiEvent()
    class SalaryTypeSelected(val salaryType: SalaryType) : FilterUiEvent()
    class FieldInputChanged(val meta: FilterFieldInputItemMeta) : FilterUiEvent()
    class FieldTextAreaChanged(val meta: FilterFieldTextAreaItemMeta) : FilterUiEvent()
    class FieldSelectClick(val meta: FilterFieldSelectItemMeta) : FilterUiEvent()
    class FieldSelectExtClick(val meta: FilterFieldSelectExtItemMeta) : FilterUiEvent()
    class FieldPhotoClick(val meta: FilterFieldPhotoItemMeta) : FilterUiEvent()
    class FieldAddressClick(val meta: FilterFieldAddressItemMeta) : FilterUiEvent()
    class FieldYearClick (val meta: FilterFieldYearItemMeta) : FilterUiEvent()
    class FieldCheckboxToggled(val meta: FilterFieldCheckboxItemMeta) : FilterUiEvent()
    /**
     * Click and Changed share the same meta type, so the event class alone decides how the range
     * item is handled.
     */
    class FieldIntRangeClick(val meta: FilterFieldRangeIntItemMeta) : FilterUiEvent()
    class FieldIntRangeChanged(val meta: FilterFieldRangeIntItemMeta) : FilterUiEvent()
    class FieldPriceChanged(val meta: FilterFieldPriceItemMeta) : FilterUiEvent()
    class PickerClick(val meta: FilterPickerItemMeta) : FilterUiEvent()
    /**
     * The index is meaningful only together with the picker type that sent it.
     */
    class PickerPicked(val positionIndex: Int, val type: FilterPickerType) : FilterUiEvent()
    class CategoryClick : FilterUiEvent()
    class RealtyCityClick(val meta: FilterRealtyCityItemMeta) : FilterUiEvent()
    class RealtyRadiusClick(val meta: FilterRealtyRadiusItemMeta) : FilterUiEvent()
    class RealtyAddressClick(val meta: FilterRealtyAddressItemMeta) : FilterUiEvent()
    class RealtyRadiusPicked(val radiusIndex: Int) : FilterUiEvent()
    class SwitchToggled(val meta: FilterSwitchItemMeta) : FilterUiEvent()
    class FieldProfileDataClick(val meta: FilterFieldProfileDataItemMeta) : FilterUiEvent()
    class ToolbarNavigationClick : FilterUiEvent()
    /**
     * Holds the Android MenuItem itself, so the receiver reads its id or state directly.
     */
    class MenuItemClick(val menuItem: MenuItem) : FilterUiEvent()
}

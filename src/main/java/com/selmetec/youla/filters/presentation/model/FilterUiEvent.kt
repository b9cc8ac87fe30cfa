/*
 * Sealed set of UI events the filter screen emits, one class per user action, so a consumer can
 * match them exhaustively in a when expression. Many events carry the meta object of the row that
 * raised them, not loose values. Others carry raw values such as price bounds, radius ids or
 * indexes, picker positions, a menu item or a chosen location. Events with no fields, such as
 * CategoryClick or ApplyFilter, signal the action alone.
 */
package com.selmetec.youla.filters.presentation.model

import android.view.MenuItem
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.filter.SalaryType
import com.selmetec.youla.filters.data.model.FilterInitData
import com.selmetec.youla.filters.presentation.model.item.FilterPickerType
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldAddressItemMeta
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldCheckboxItemMeta
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldInputItemMeta
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldPhotoItemMeta
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldPriceItemMeta
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldProfileDataItemMeta
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldRangeIntItemMeta
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldSelectExtItemMeta
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldSelectItemMeta
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldTextAreaItemMeta
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldYearItemMeta
import com.selmetec.youla.filters.presentation.model.meta.FilterPickerItemMeta
import com.selmetec.youla.filters.presentation.model.meta.FilterRealtyAddressItemMeta
import com.selmetec.youla.filters.presentation.model.meta.FilterRealtyCityItemMeta
import com.selmetec.youla.filters.presentation.model.meta.FilterRealtyRadiusItemMeta
import com.selmetec.youla.filters.presentation.model.meta.FilterSwitchItemMeta
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.models.filters.ColumnMode

/**
 * Field-less subclasses are plain classes, not objects, so each dispatch creates a new instance
 * and no two instances compare equal.
 */
sealed class FilterUiEvent : UIEvent {
	class Init(val initData: FilterInitData) : FilterUiEvent()
	class ColumnModeClick(val columnMode: ColumnMode) : FilterUiEvent()
	class CategoryClick : FilterUiEvent()
	/**
	 * Carries the lower and upper price bounds as Long; the event itself places no constraint
	 * between min and max.
	 */
	class CoastRangeChanged(val min: Long, val max: Long) : FilterUiEvent()
	class RadiusChanged(val radiusId: Int) : FilterUiEvent()
	class LocationClick : FilterUiEvent()
	class SwitchToggled(val meta: FilterSwitchItemMeta) : FilterUiEvent()
	class FieldSelectClick(val meta: FilterFieldSelectItemMeta) : FilterUiEvent()
	/**
	 * Uses the same meta type as FieldIntRangeClick below; only the event class tells a value
	 * change from a tap.
	 */
	class FieldIntRangeChanged(val meta: FilterFieldRangeIntItemMeta) : FilterUiEvent()
	class FieldIntRangeClick(val meta: FilterFieldRangeIntItemMeta) : FilterUiEvent()
	class FieldAddressClick(val meta: FilterFieldAddressItemMeta) : FilterUiEvent()
	class FieldInputChanged(val meta: FilterFieldInputItemMeta) : FilterUiEvent()
	/**
	 * The meta is nullable here, as for FieldYearClick and the three realty clicks, so handlers
	 * must cope with an event that carries no meta.
	 */
	class FieldSelectExtClick(val meta: FilterFieldSelectExtItemMeta?) : FilterUiEvent()
	class FieldProfileDataClick(val meta: FilterFieldProfileDataItemMeta) : FilterUiEvent()
	class FieldPriceChanged(val meta: FilterFieldPriceItemMeta) : FilterUiEvent()
	class FieldYearClick(val meta: FilterFieldYearItemMeta?) : FilterUiEvent()
	class FieldTextAreaChanged(val meta: FilterFieldTextAreaItemMeta) : FilterUiEvent()
	class FieldCheckboxToggled(val meta: FilterFieldCheckboxItemMeta) : FilterUiEvent()
	class FieldPhotoClick(val meta: FilterFieldPhotoItemMeta) : FilterUiEvent()
	class RealtyCityClick(val meta: FilterRealtyCityItemMeta?) : FilterUiEvent()
	class RealtyAddressClick(val meta: FilterRealtyAddressItemMeta?) : FilterUiEvent()
	class RealtyRadiusClick(val meta: FilterRealtyRadiusItemMeta?) : FilterUiEvent()
	/**
	 * Carries an index into the radius options, unlike RadiusChanged, which carries an id.
	 */
	class RealtyRadiusPicked(val radiusIndex: Int) : FilterUiEvent()
	class PickerClick(val meta: FilterPickerItemMeta) : FilterUiEvent()
	/**
	 * Pairs the chosen position with the picker type, since the index alone does not say which
	 * picker it belongs to.
	 */
	class PickerPicked(val positionIndex: Int, val type: FilterPickerType) : FilterUiEvent()
	class ToolbarNavigationClick : FilterUiEvent()
	/**
	 * Passes the MenuItem itself, so the handler tells items apart by inspecting it, for example
	 * its itemId.
	 */
	class MenuItemClick(val menuItem: MenuItem) : FilterUiEvent()
	class ResetFilterClick : FilterUiEvent()
	class ApplyFilter : FilterUiEvent()
	/**
	 * Reports a focus gain or loss together with the list position of the input row; newFocused is
	 * false when focus leaves.
	 */
	class InputItemFocusChanged(val newFocused: Boolean, val inputItemPosition: Int) :
		FilterUiEvent()
	class NewLocationChosen(val location: ExtendedLocation) : FilterUiEvent()
	/**
	 * The click carries the currently selected salary type, while SalaryTypeSelected carries the
	 * newly chosen one.
	 */
	class SalaryTypeClick(val selectedSalaryType: SalaryType) : FilterUiEvent()
	class SalaryTypeSelected(val salaryType: SalaryType) : FilterUiEvent()
}

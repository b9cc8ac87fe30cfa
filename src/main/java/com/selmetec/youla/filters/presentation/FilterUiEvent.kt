/*
 * Sealed hierarchy of user actions on the filter screen, so a when over FilterUiEvent can be
 * exhaustive. Every case is a class rather than an object, so each action creates a new instance.
 * Payloads are item metas, raw numbers, picker positions or an Android MenuItem.
 */
package com.selmetec.youla.filters.presentation

import android.view.MenuItem

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.filters.presentation.model.item.FilterPickerType
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldRangeIntItemMeta
import com.selmetec.youla.filters.presentation.model.meta.FilterFieldSelectItemMeta
import com.selmetec.youla.filters.presentation.model.meta.FilterPickerItemMeta
import com.selmetec.youla.filters.presentation.model.meta.FilterRealtyAddressItemMeta
import com.selmetec.youla.filters.presentation.model.meta.FilterRealtyCityItemMeta
import com.selmetec.youla.filters.presentation.model.meta.FilterRealtyRadiusItemMeta
import com.selmetec.youla.filters.presentation.model.meta.FilterSwitchItemMeta
import com.selmetec.youla.models.filters.ColumnMode

sealed class FilterUiEvent : UIEvent {
    class ColumnModeClick constructor(val columnMode: ColumnMode) : FilterUiEvent()
    class CategoryClick : FilterUiEvent()
    /**
     * min and max arrive as Long with no ordering check made here.
     */
    class CoastRangeChanged(val min: Long, val max: Long) : FilterUiEvent()
    /**
     * Carries an identifier, while RealtyRadiusPicked below carries a position index.
     */
    class RadiusChanged(val radiusId: Int) : FilterUiEvent()
    class LocationClick : FilterUiEvent()
    class SwitchToggled(val meta: FilterSwitchItemMeta) : FilterUiEvent()
    class FieldSelectClick(val meta: FilterFieldSelectItemMeta) : FilterUiEvent()
    /**
     * Shares its meta type with FieldIntRangeClick; the two differ only by class, which tells a
     * change from a click.
     */
    class FieldIntRangeChanged(val meta: FilterFieldRangeIntItemMeta) : FilterUiEvent()
    class FieldIntRangeClick(val meta: FilterFieldRangeIntItemMeta) : FilterUiEvent()
    /**
     * meta is private, so receivers only learn that a city item was clicked; the same holds for
     * RealtyRadiusClick.
     */
    class RealtyCityClick(private val meta: FilterRealtyCityItemMeta) : FilterUiEvent()
    class RealtyAddressClick(val meta: FilterRealtyAddressItemMeta) : FilterUiEvent()
    class RealtyRadiusClick(private val meta: FilterRealtyRadiusItemMeta) : FilterUiEvent()
    class RealtyRadiusPicked(val radiusIndex: Int) : FilterUiEvent()
    class PickerClick(val meta: FilterPickerItemMeta) : FilterUiEvent()
    /**
     * positionIndex is meaningful only together with type, which tells which picker it refers to.
     */
    class PickerPicked(val positionIndex: Int, val type: FilterPickerType) : FilterUiEvent()
    class ToolbarNavigationClick : FilterUiEvent()
    /**
     * Carries the MenuItem itself, so the handler can read its id or other properties.
     */
    class MenuItemClick(val menuItem: MenuItem) : FilterUiEvent()
    class ResetFilterClick : FilterUiEvent()

}

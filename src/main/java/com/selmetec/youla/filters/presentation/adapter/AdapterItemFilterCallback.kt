/*
 * Tells DiffUtil how the old and new AdapterItem lists of the filter screens relate. Identity and
 * content checks are handed to the new item itself. When an item of a listed filter type changes,
 * getChangePayload wraps the new item in an ItemPayload tagged with a per-type Constant. A view
 * holder that receives that payload can update the row from it instead of rebinding from scratch.
 * Any other type, or a pair whose old and new types differ, falls back to the default payload of
 * DiffUtil.ItemCallback, which is null.
 */
package com.selmetec.youla.filters.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.filters.data.model.Constant
import com.selmetec.youla.filters.presentation.model.item.FilterCategoryAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterCoastRangeAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterFeedViewAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterLocationAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterLocationRadiusAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterPickerAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterRealtyAddressAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterRealtyCityAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterRealtyRadiusAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterSalaryRangeAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterSalaryTypeAdapterItem
import com.selmetec.youla.filters.presentation.model.item.FilterSwitchAdapterItem
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldPhotoAdapterItem
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldPhotosAdapterItem
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldRangeIntAdapterItem
import com.selmetec.youla.filters.presentation.model.item.field.FilterFieldSelectAdapterItem
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.ItemPayload

/**
 * Holds no state, so one instance can back any number of differs.
 */
class AdapterItemFilterCallback : DiffUtil.ItemCallback<AdapterItem>() {
    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted. newItem decides, given
     * oldItem, so each item type defines what counts as unchanged content.
     */
    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean =
        newItem.contentsTheSame(oldItem)

    /**
     * Identity check, also decided by newItem. A pair that passes here but fails
     * areContentsTheSame is then sent to getChangePayload.
     */
    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean =
        newItem.itemsTheSame(oldItem)

    /**
     * Worked case: if old and new are both FilterSwitchAdapterItem with different contents, the
     * result is ItemPayload(newItem, Constant.PAYLOAD_SWITCH). If a FilterSwitchAdapterItem takes
     * the place of a FilterPickerAdapterItem with the same identity, the inner when falls to super
     * and returns null.
     */
    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
        // Branches test newItem's type first and then require oldItem to be the same type, so the
        // payload always carries the current item rather than the old one. A new filter item type
        // needs its own branch and its own Constant tag here to get a typed payload. Without one
        // it reaches the final else and gets null, so its row is bound with no payload at all.
        return when (newItem) {
            is FilterCategoryAdapterItem -> when (oldItem) {
                is FilterCategoryAdapterItem -> ItemPayload(newItem, Constant.PAYLOAD_CATEGORY)
                else -> super.getChangePayload(oldItem, newItem)
            }
            is FilterFeedViewAdapterItem -> when (oldItem) {
                is FilterFeedViewAdapterItem -> ItemPayload(newItem, Constant.PAYLOAD_FEED_VIEW)
                else -> super.getChangePayload(oldItem, newItem)
            }
            is FilterLocationAdapterItem -> when (oldItem) {
                is FilterLocationAdapterItem -> ItemPayload(newItem, Constant.PAYLOAD_LOCATION)
                else -> super.getChangePayload(oldItem, newItem)
            }
            is FilterLocationRadiusAdapterItem -> when (oldItem) {
                is FilterLocationRadiusAdapterItem -> ItemPayload(newItem, Constant.PAYLOAD_LOCATION_RADIUS)
                else -> super.getChangePayload(oldItem, newItem)
            }
            is FilterPickerAdapterItem -> when (oldItem) {
                is FilterPickerAdapterItem -> ItemPayload(newItem, Constant.PAYLOAD_PICKER)
                else -> super.getChangePayload(oldItem, newItem)
            }
            is FilterSwitchAdapterItem -> when (oldItem) {
                is FilterSwitchAdapterItem -> ItemPayload(newItem, Constant.PAYLOAD_SWITCH)
                else -> super.getChangePayload(oldItem, newItem)
            }

            is FilterCoastRangeAdapterItem -> when (oldItem) {
                is FilterCoastRangeAdapterItem -> ItemPayload(newItem, Constant.PAYLOAD_COAST_RANGE)
                else -> super.getChangePayload(oldItem, newItem)
            }

            is FilterSalaryRangeAdapterItem -> when (oldItem) {
                is FilterSalaryRangeAdapterItem -> ItemPayload(newItem, Constant.PAYLOAD_SALARY_RANGE)
                else -> super.getChangePayload(oldItem, newItem)
            }

            is FilterSalaryTypeAdapterItem -> when (oldItem) {
                is FilterSalaryTypeAdapterItem -> ItemPayload(newItem, Constant.PAYLOAD_SALARY_TYPE)
                else -> super.getChangePayload(oldItem, newItem)
            }

            is FilterFieldSelectAdapterItem -> when (oldItem) {
                is FilterFieldSelectAdapterItem -> ItemPayload(newItem, Constant.PAYLOAD_FIELD_SELECT)
                else -> super.getChangePayload(oldItem, newItem)
            }
            is FilterRealtyCityAdapterItem -> when (oldItem) {
                is FilterRealtyCityAdapterItem -> ItemPayload(newItem, Constant.PAYLOAD_REALTY_CITY)
                else -> super.getChangePayload(oldItem, newItem)
            }
            is FilterRealtyAddressAdapterItem -> when (oldItem) {
                is FilterRealtyAddressAdapterItem -> ItemPayload(newItem, Constant.PAYLOAD_REALTY_ADDRESS)
                else -> super.getChangePayload(oldItem, newItem)
            }
            is FilterRealtyRadiusAdapterItem -> when (oldItem) {
                is FilterRealtyRadiusAdapterItem -> ItemPayload(newItem, Constant.PAYLOAD_REALTY_RADIUS)
                else -> super.getChangePayload(oldItem, newItem)
            }
            is FilterFieldRangeIntAdapterItem -> when (oldItem) {
                is FilterFieldRangeIntAdapterItem -> ItemPayload(newItem, Constant.PAYLOAD_FIELD_RANGE_INT)
                else -> super.getChangePayload(oldItem, newItem)
            }
            is FilterFieldPhotosAdapterItem -> when (oldItem) {
                is FilterFieldPhotosAdapterItem -> ItemPayload(newItem, Constant.PAYLOAD_FIELD_PHOTOS)
                else -> super.getChangePayload(oldItem, newItem)
            }
            is FilterFieldPhotoAdapterItem -> when (oldItem) {
                is FilterFieldPhotoAdapterItem -> ItemPayload(newItem, Constant.PAYLOAD_SUB_FIELD_PHOTO)
                else -> super.getChangePayload(oldItem, newItem)
            }
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}

/*
 * Tells RecyclerView's DiffUtil how two AdapterItem values relate. Identity and content checks are
 * handed to the items themselves. When a changed item keeps its filter type, a typed ItemPayload
 * is built so the bound view can update in place. That payload pairs the new item with a Constant
 * tag for its kind. Any other change falls back to DiffUtil's default null payload, which makes
 * RecyclerView rebind the row fully.
 */
package com.selmetec.youla.impl.internal.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.filters.api.data.model.Constant
import com.selmetec.youla.impl.internal.presentation.model.item.FilterCategoryAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterCoastRangeAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterFeedViewAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterLocationAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterLocationRadiusAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterPickerAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterRealtyAddressAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterRealtyCityAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterRealtyRadiusAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterSalaryRangeAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterSalaryTypeAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.FilterSwitchAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldPhotoAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldPhotosAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldRangeIntAdapterItem
import com.selmetec.youla.impl.internal.presentation.model.item.field.FilterFieldSelectAdapterItem
import com.selmetec.youla.presentation.adapters.ItemPayload
import com.selmetec.youla.presentation.model.AdapterItem

class AdapterItemFilterCallback : DiffUtil.ItemCallback<AdapterItem>() {
    /**
     * The new item is the receiver and the old one the argument, the reverse of
     * FastFiltersDiffCallback, so an itemsTheSame that is not symmetric would answer differently
     * in the two callbacks.
     */
    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem) = newItem.itemsTheSame(oldItem)

    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem) = newItem.contentsTheSame(oldItem)

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame matched but areContentsTheSame
     * rejected. For example, an old and a new FilterSwitchAdapterItem give ItemPayload(newItem,
     * Constant.PAYLOAD_SWITCH). An old FilterPickerAdapterItem replaced by a
     * FilterSwitchAdapterItem fails the safe cast, yields null and goes to the default.
     */
    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
        // Each branch needs the old item to be the same class as the new one, checked with as?. A
        // type not listed here lands in else and gets no typed payload.
        val typeChangePayload: Any? = when (newItem) {
            is FilterCategoryAdapterItem -> (oldItem as? FilterCategoryAdapterItem)?.let { Constant.PAYLOAD_CATEGORY }
            is FilterFeedViewAdapterItem -> (oldItem as? FilterFeedViewAdapterItem)?.let { Constant.PAYLOAD_FEED_VIEW }
            is FilterLocationAdapterItem -> (oldItem as? FilterLocationAdapterItem)?.let { Constant.PAYLOAD_LOCATION }
            is FilterLocationRadiusAdapterItem -> (oldItem as? FilterLocationRadiusAdapterItem)?.let { Constant.PAYLOAD_LOCATION_RADIUS }
            is FilterPickerAdapterItem -> (oldItem as? FilterPickerAdapterItem)?.let { Constant.PAYLOAD_PICKER }
            is FilterSwitchAdapterItem -> (oldItem as? FilterSwitchAdapterItem)?.let { Constant.PAYLOAD_SWITCH }
            is FilterCoastRangeAdapterItem -> (oldItem as? FilterCoastRangeAdapterItem)?.let { Constant.PAYLOAD_COAST_RANGE }
            is FilterSalaryRangeAdapterItem -> (oldItem as? FilterSalaryRangeAdapterItem)?.let { Constant.PAYLOAD_SALARY_RANGE }
            is FilterSalaryTypeAdapterItem -> (oldItem as? FilterSalaryTypeAdapterItem)?.let { Constant.PAYLOAD_SALARY_TYPE }
            is FilterFieldSelectAdapterItem -> (oldItem as? FilterFieldSelectAdapterItem)?.let { Constant.PAYLOAD_FIELD_SELECT }
            is FilterRealtyCityAdapterItem -> (oldItem as? FilterRealtyCityAdapterItem)?.let { Constant.PAYLOAD_REALTY_CITY }
            is FilterRealtyAddressAdapterItem -> (oldItem as? FilterRealtyAddressAdapterItem)?.let { Constant.PAYLOAD_REALTY_ADDRESS }
            is FilterRealtyRadiusAdapterItem -> (oldItem as? FilterRealtyRadiusAdapterItem)?.let { Constant.PAYLOAD_REALTY_RADIUS }
            is FilterFieldRangeIntAdapterItem -> (oldItem as? FilterFieldRangeIntAdapterItem)?.let { Constant.PAYLOAD_FIELD_RANGE_INT }
            is FilterFieldPhotosAdapterItem -> (oldItem as? FilterFieldPhotosAdapterItem)?.let { Constant.PAYLOAD_FIELD_PHOTOS }
            is FilterFieldPhotoAdapterItem -> (oldItem as? FilterFieldPhotoAdapterItem)?.let { Constant.PAYLOAD_SUB_FIELD_PHOTO }

            else -> null
        }?.let { upType -> ItemPayload(newItem, upType) }

        // A null here is the default from DiffUtil.ItemCallback, so RecyclerView rebinds the whole
        // row instead of passing a payload.
        return typeChangePayload ?: super.getChangePayload(oldItem, newItem)
    }
}

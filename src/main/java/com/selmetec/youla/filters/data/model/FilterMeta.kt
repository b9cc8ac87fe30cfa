/*
 * Bundles a Filter with its field list, its source, its map, location, payment and delivery flags,
 * and the id of the field to focus.
 */
package com.selmetec.youla.filters.data.model

data class FilterMeta(
    val filter: Filter,
    val isMapMode: Boolean,
    val source: FilterSource,
    val fields: List<Field>,
    val isLocationUpdating: Boolean,
    val isPaymentInfoAvailable: Boolean,
    val isFreeDeliveryEnabled: Boolean,
    val focusFieldId: Long
)

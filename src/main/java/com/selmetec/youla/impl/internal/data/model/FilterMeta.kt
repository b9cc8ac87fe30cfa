/*
 * Bundles a Filter with its source, field tree and map mode, several availability flags, and the
 * id of the field to focus.
 */
package com.selmetec.youla.impl.internal.data.model

import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.domain.model.FilterSource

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

/*
 * Immutable state of the filter screen. It has hand-written equals, hashCode and toString covering
 * all six properties, as a data class would generate, but without copy or componentN functions.
 */
package com.selmetec.youla.filters.data.model

class FilterScreenData constructor(
        val filter: Filter,
        val isMapMode: Boolean,
        val fields: List<Field>,
        val isLocationUpdating: Boolean,
        val isPaymentInfoAvailable: Boolean,
        val focusFieldId: Long,
) {

    /**
     * Equal only when every property matches; fields is compared with List equality, element by
     * element in order.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other is FilterScreenData) {
            return filter == other.filter
                        && isMapMode == other.isMapMode
                        && fields == other.fields
                        && isLocationUpdating == other.isLocationUpdating
                        && isPaymentInfoAvailable == other.isPaymentInfoAvailable
                        && focusFieldId == other.focusFieldId
        } else false
    }

    override fun hashCode(): Int {
        var result = filter.hashCode()
        // Each boolean adds 1 or 0. The result uses the same properties as equals, so equal
        // instances hash alike.
        result = 31 * result + (if (isMapMode) 1 else 0)
        result = 31 * result + fields.hashCode()
        result = 31 * result + (if (isLocationUpdating) 1 else 0)
        result = 31 * result + (if (isPaymentInfoAvailable) 1 else 0)
        result = 31 * result + focusFieldId.hashCode()

        return result
    }

    override fun toString(): String {
        return "FilterScreenData(filter=$filter, isMapMode=$isMapMode, fields=$fields, isLocationUpdating=$isLocationUpdating, isPaymentInfoAvailable=$isPaymentInfoAvailable, focusFieldId=$focusFieldId)"
    }

}

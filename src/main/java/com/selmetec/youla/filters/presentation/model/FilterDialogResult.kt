/*
 * Sealed set of results a filter dialog can return: an untyped selection, a from/to price pair, or
 * an optional location with an optional range.
 */
package com.selmetec.youla.filters.presentation.model

import com.selmetec.youla.models.entity.ExtendedLocation

sealed class FilterDialogResult{
    data class SelectResult(val payload: Any?)                : FilterDialogResult()
    data class PriceResult(val from: Long, val to: Long)      : FilterDialogResult()
    data class LocationRangeResut(val location: ExtendedLocation?, val range: Int?)
                                                              : FilterDialogResult()
}

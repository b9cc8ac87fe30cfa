/*
 * Closed set of filter dialog results, so a when over them needs no else branch.
 */
package com.selmetec.youla.filters.api.presentation

import com.selmetec.youla.data.model.filters.SalaryType
import com.selmetec.youla.location.common.data.model.ExtendedLocation

sealed class FilterDialogResult {
    data class SelectResult(val payload: Any?, val filterDialogType: Int) : FilterDialogResult()
    data class PriceResult(val from: Long, val to: Long) : FilterDialogResult()
    data class SalaryResult(val from: Long, val to: Long, val salaryType: SalaryType) : FilterDialogResult()
    /**
     * Both values are nullable, so either the location or the range can be absent.
     */
    data class LocationRangeResult(val location: ExtendedLocation?, val range: Int?) : FilterDialogResult()
}

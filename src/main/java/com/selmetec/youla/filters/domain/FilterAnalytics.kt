/*
 * Reports filter screen actions to analytics; the store mode toggle may throw JSONException.
 */
package com.selmetec.youla.filters.domain

import com.selmetec.youla.models.filters.ColumnMode
import org.json.JSONException

interface FilterAnalytics {

    fun categoryClick()
    fun sendColumnModeChanged(columnMode: ColumnMode)
    @Throws(JSONException::class)
    fun storeModeFilterClick(enable: Boolean)
}

/*
 * Declares two support analytics events, choosing and opening support, and both are marked as able
 * to throw JSONException.
 */
package com.selmetec.youla.bottom_sheets.support.analytics

import org.json.JSONException

interface SupportAnalytics {

    @Throws(JSONException::class)
    fun chooseSupport(supportAnalyticsData: SupportAnalyticsData)

    @Throws(JSONException::class)
    fun openSupport(supportAnalyticsData: SupportAnalyticsData)

}

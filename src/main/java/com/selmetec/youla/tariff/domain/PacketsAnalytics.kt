/*
 * Contract for packet analytics events; the two methods marked @Throws may raise JSONException.
 */
package com.selmetec.youla.tariff.domain

import org.json.JSONException

interface PacketsAnalytics {

    @Throws(JSONException::class)
    fun startFlowPackets(sourceScreen: String)

    fun showPacketBanner()

    fun clickPacketBanner()

    @Throws(JSONException::class)
    fun showSuccessPacketPayPopup(limitId: String)
}

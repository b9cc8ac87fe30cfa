/*
 * Analytics events for phone and email fraud warnings in a chat. Each event is keyed by chat id
 * and product id. Every method declares JSONException, so Java callers must handle it.
 */
package com.selmetec.youla.messenger.analytics

import org.json.JSONException

interface ChatAntiFraudAnalytics {

    /**
     * Unlike the other events, this one also reports whether the warning was actually shown.
     */
    @Throws(JSONException::class)
    fun sendWarningPhone(chatId: String,
                         productId: String,
                         isWarningShown: Boolean,)

    @Throws(JSONException::class)
    fun showWarningPhone(chatId: String,
                         productId: String,)

    @Throws(JSONException::class)
    fun clickMoreWarningPhone(chatId: String,
                         productId: String,)

    @Throws(JSONException::class)
    fun showWarningEmail(chatId: String,
                         productId: String,)

    @Throws(JSONException::class)
    fun clickClaimWarningEmail(chatId: String,
                         productId: String,)

    @Throws(JSONException::class)
    fun clickMoreWarningEmail(chatId: String,
                         productId: String,)
}

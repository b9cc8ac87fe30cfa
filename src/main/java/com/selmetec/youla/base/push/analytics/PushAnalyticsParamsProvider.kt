/*
 * Supplies the per-chat check that PushAnalyticsImpl records as the shown flag.
 */
package com.selmetec.youla.base.push.analytics

interface PushAnalyticsParamsProvider {
    fun isNowChat(chatId: String): Boolean
}

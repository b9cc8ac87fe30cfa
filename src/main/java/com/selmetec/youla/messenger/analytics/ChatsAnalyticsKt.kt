/*
 * Screen and parameter names shared by the chat analytics events.
 */
package com.selmetec.youla.messenger.analytics

internal const val ANALYTIC_CHAT_SCR_NAME = "chat_list"
internal const val PARAM_BANNER_TYPE = "banner_type"
internal const val ANTI_FRAUD_CHAT_SCREEN_NAME = "chat"

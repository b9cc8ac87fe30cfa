/*
 * String keys for anti-fraud (hide_scam) chat analytics events: the screen name, the element names
 * for the warning, its links and close button, the parameter names, and the two close_by values
 * that ChatsAnalytics chooses between.
 */
package com.selmetec.youla.messenger.analytics

internal const val ANTI_FRAUD_SCREEN_NAME = "hide_scam"
internal const val ANTI_FRAUD_WARNING_ELEMENT_NAME = "warning"
internal const val ANTI_FRAUD_CLOSE_BUTTON_ELEMENT_NAME = "warning_close_button"
internal const val ANTI_FRAUD_SHOW_MESSAGE_LINK_ELEMENT_NAME = "show_message_link"
internal const val ANTI_FRAUD_DETAIL_LINK_ELEMENT_NAME = "warning_landing_link"

internal const val ANTI_FRAUD_CHAT_ID_PARAM_NAME = "chat_id"
internal const val ANTI_FRAUD_MESSAGE_ID_PARAM_NAME = "message_id"
internal const val ANTI_FRAUD_CLOSE_BY_PARAM_NAME = "close_by"

internal const val ANTI_FRAUD_CLOSE_BY_BULK_VALUE = "empty_space"
internal const val ANTI_FRAUD_CLOSE_BY_BUTTON_VALUE = "itsclear"

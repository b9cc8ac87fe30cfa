/*
 * Describes a notification for a channel, with integer modes for silent or status-bar display.
 */
package com.selmetec.youla.domain.channels

import org.json.JSONObject

const val NOTIFICATION_MODE_SILENT = 0

const val NOTIFICATION_MODE_STATUS_BAR = 1

interface ChannelNotification {
    val messageType: Int

    val notificationMode: Int

    val custom: JSONObject

    val messageTitle: String

    val messageText: String
}

package com.selmetec.youla.channels.input

import org.json.JSONObject

/**
 * Allowed values of notificationMode. Any other value matches neither mode.
 */
const val NOTIFICATION_MODE_SILENT = 0
const val NOTIFICATION_MODE_STATUS_BAR = 1

interface ChannelNotification {
    //режим нотификации
    val notificationMode: Int

    val messageType: Int

    //заголовок сообщения
    val messageTitle: String

    //текст сообщения
    val messageText: String

    //дополнительные параметры
    val custom: JSONObject
}

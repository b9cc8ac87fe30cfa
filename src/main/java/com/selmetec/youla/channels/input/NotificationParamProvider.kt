/*
 * Contract that supplies a notification's integer type, optional text and custom JSON payload.
 */
package com.selmetec.youla.channels.input

import org.json.JSONObject

interface NotificationParamProvider {
    fun getMessageType(): Int
    fun getMessageText(): String?
    fun getCustom(): JSONObject
}

/*
 * Receives JSON post messages along with their page URL, and error notifications.
 */
package com.selmetec.youla.webview.domain

import org.json.JSONObject

interface WebInterfaceListener {
    fun handlePostMessage(jsonObject: JSONObject, url: String): Boolean
    fun onHandleError()
}

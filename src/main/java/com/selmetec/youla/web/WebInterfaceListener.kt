/*
 * Callback contract for a posted JSON message with its URL, and for errors.
 */
package com.selmetec.youla.web

import org.json.JSONObject

interface WebInterfaceListener {
    fun handlePostMessage(jsonObject: JSONObject?, url: String?): Boolean
    fun onHandleError()
}

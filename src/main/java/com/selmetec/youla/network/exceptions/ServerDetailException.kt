/*
 * Turns a server JSON error body into an exception with typed accessors for its status, alert,
 * title and user_id fields.
 */
package com.selmetec.youla.network.exceptions

import android.text.TextUtils
import org.json.JSONObject

class ServerDetailException(
        val response: JSONObject
) : Exception(response.optString("detail").ifEmpty { response.optString("title") }) {

    val statusCode = response.optInt("status")

    // True only when "alert" holds a non-empty string.
    val isAlert: Boolean
        get() = !TextUtils.isEmpty(alert)

    val alert: String = response.optString("alert")
    val title: String = response.optString("title")
    val userId: String = response.optString("user_id")
}

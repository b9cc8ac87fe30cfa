/*
 * Callback that gets a JSON object on success or a nullable error message.
 */
package ru.ok.android.sdk

import org.json.JSONObject

interface OkListener {
    fun onSuccess(json: JSONObject)
    fun onError(error: String?)
}

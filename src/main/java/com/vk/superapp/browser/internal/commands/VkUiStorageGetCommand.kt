/*
 * Answers STORAGE_GET by reading the requested keys for the given app id through the storage API
 * and replying with the returned array under "keys", tagged with the request id captured before
 * the async call.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.bridges.superappApi
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class VkUiStorageGetCommand : VkUiBaseCommand() {

    private fun sendStorageResult(requestId: String?, keys: JSONArray) {
        val json = JSONObject().apply {
            put("keys", keys)
        }
        bridge?.sendEventSuccess(JsApiMethodType.STORAGE_GET, json, requestId)
    }

    private fun sendStorageError(throwable: Throwable) {
        // Every failure of the storage request becomes UNKNOWN_ERROR; the throwable's details are
        // not sent.
        bridge?.sendEventFailed(JsApiMethodType.STORAGE_GET, VkAppsErrors.Client.UNKNOWN_ERROR)
    }

    override fun execute(data: String?) {
        try {
            val jsonObject = JSONObject(data!!)
            val jsonArray = jsonObject.getJSONArray("keys")
            val appId = jsonObject.getLong("app_id")
            // Taken now so the async reply is matched to the call that started it.
            val requestId = bridge?.getRequestId(JsApiMethodType.STORAGE_GET)
            val keys = ArrayList<String>()
            val result = ArrayList<Boolean>(jsonArray.length())
            // Each array entry is read with getString and appended to keys in order.
            for (i in 0 until jsonArray.length()) {
                result.add(keys.add(jsonArray.getString(i)))
            }

            disposables?.add(superappApi
                .storage
                .sendStorageGet(keys.toTypedArray(), appId)
                .subscribe(
                    { sendStorageResult(requestId, it) },
                    { sendStorageError(it) }
                )
            )
        } catch (e: JSONException) {
            // A missing "keys" or "app_id", or malformed JSON, gives INVALID_PARAMS.
            bridge?.sendEventFailed(JsApiMethodType.STORAGE_GET, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }

}

// Stand-in for the maker's SuperApp SDK mini-app storage request group (superappApi.storage), from its caller (VkUiStorageGetCommand):
// storage.get with the parameters the tree's StorageService names (keys, app_id); the answer's "response" array is handed on as it is.
package com.vk.superapp.api.contract

import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.internal.WebApiRequest
import com.vk.superapp.api.internal.extensions.toUiObservable
import io.reactivex.rxjava3.core.Observable
import org.json.JSONArray
import org.json.JSONObject

open class SuperappStorageApi {

    open fun sendStorageGet(keys: Array<String>, appId: Long): Observable<JSONArray> =
        object : WebApiRequest<JSONArray>("storage.get") {
            init {
                param("keys", keys.toList())
                param("app_id", appId)
            }

            override fun parse(responseJson: JSONObject): JSONArray = responseJson.optJSONArray("response") ?: JSONArray()
        }.toUiObservable(SuperappApiCore.apiManager)
}

/*
 * Creates the ActionParams implementation that matches each input kind: deeplink URIs, plain URIs,
 * JSON objects and post messages. The short-URL API and user-id dependencies are injected as
 * Providers and resolved only when a deeplink is built.
 */
package com.selmetec.youla.base.common.action.domain.factory

import android.net.Uri
import com.selmetec.youla.actions.ActionParams
import com.selmetec.youla.api.ShortUrlApi
import com.selmetec.youla.providers.MyUserIdProvider
import javax.inject.Inject
import javax.inject.Provider
import org.json.JSONObject

/**
 * Фабрика параметров для создания [Action]
 */
class ActionParamsFactory @Inject constructor(
        private val shortUrlApi: Provider<ShortUrlApi>,
        private val userIdProvider: Provider<MyUserIdProvider>
) {

    fun deeplink(uri: Uri): ActionParams = DeeplinkActionParams(uri, shortUrlApi.get(), userIdProvider.get())

    fun json(jsonObject: JSONObject): ActionParams = JSONActionParams(jsonObject)

    fun postMessage(jsonObject: JSONObject): ActionParams {
        // Only a message that has the params, category and action keys yields its params object.
        // Anything else, or a params value that is not an object, becomes an empty JSONObject.
        val params = if (jsonObject.has("params") && jsonObject.has("category") && jsonObject.has("action")) {
            jsonObject.optJSONObject("params") ?: JSONObject()
        } else {
            JSONObject()
        }
        return PostMessageActionParams(params)
    }

    fun uri(uri: Uri): ActionParams = URIActionParams(uri)

}

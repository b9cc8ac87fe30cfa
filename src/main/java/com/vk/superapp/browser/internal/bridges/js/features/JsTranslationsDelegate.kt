/*
 * Serves the translate bridge call: it reads the texts and language from the page's JSON, requests
 * a translation through superappApi, and reports the result or error back through the bridge. The
 * request runs asynchronously, and its callbacks send the success or failure event later.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.api.generated.translations.dto.TranslationsTranslateResponseDto
import com.vk.core.extensions.toStringList
import com.vk.core.util.toJSONArray
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserBridge
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.WebLogger
import org.json.JSONArray
import org.json.JSONObject

internal class JsTranslationsDelegate(private val bridge: JsVkBrowserBridge) {

    // Returns null after reporting the failure when texts are neither an array nor a string
    private fun getTexts(texts: Any): List<String>? {
        // A string is split on commas and empty pieces are dropped, so "a,,b" gives [a, b] and ""
        // gives an empty list.
        return when (texts) {
            is JSONArray -> texts.toStringList()
            is String -> texts.split(",").filter { it.isNotEmpty() }
            else -> {
                bridge.sendEventFailed(
                    JsApiMethodType.TRANSLATE,
                    VkAppsErrors.Client.INVALID_PARAMS
                )
                null
            }
        }
    }

    private fun onTranslationsReceived(texts: TranslationsTranslateResponseDto) {
        // The reply has the shape {"result":{"texts":[...],"source_lang":...}}. org.json's put
        // removes a key whose value is null, so a null texts list leaves texts out.
        val params = JSONObject()
            .put("texts", texts.texts?.toJSONArray())
            .put("source_lang", texts.sourceLang)
        val response = JSONObject().put("result", params)
        bridge.sendEventSuccess(JsApiMethodType.TRANSLATE, response)
    }

    private fun onTranslationFailed(e: Throwable) {
        bridge.sendEventFailed(JsApiMethodType.TRANSLATE, e)
    }

    fun delegateVKWebAppTranslate(data: String?) {
        // A null payload is rejected with MISSING_PARAMS before onJsApiCalled is consulted.
        if (data == null) {
            bridge.sendEventFailed(JsApiMethodType.TRANSLATE, VkAppsErrors.Client.MISSING_PARAMS)
            return
        }

        if (!bridge.onJsApiCalled(JsApiMethodType.TRANSLATE, data)) return
        try {
            val dataParams = JSONObject(data)
            // get throws when texts is absent, which lands in the catch. A null from getTexts has
            // already sent its own failure, so returning here avoids a second event.
            val texts = getTexts(dataParams.get("texts")) ?: return
            val sourceLang = dataParams.getString("translation_language")

            superappApi
                .translations
                .translate(texts, sourceLang)
                .subscribe({ onTranslationsReceived(it) }) { onTranslationFailed(it) }
                .also {
                    // The subscription is added to the view's disposables only when both a
                    // presenter and a view exist.
                    bridge.presenter?.view?.disposables?.add(it)
                }
        } catch (e: Exception) {
            // Only Exception thrown while parsing or starting the request is caught here; errors
            // from the request itself reach onTranslationFailed through the subscribe error
            // callback.
            bridge.sendEventFailed(JsApiMethodType.TRANSLATE, VkAppsErrors.Client.INVALID_PARAMS)
            WebLogger.e(e)
        }
    }
}

/*
 * Takes the raw geodata request string from JavaScript and parses it into GetGeodata.Parameters.
 * It then passes either the parsed result or the caught exception, each paired with the raw data,
 * to the implementer's internal method.
 */
package com.vk.superapp.location.js.bridge.api

import android.webkit.JavascriptInterface
import com.vk.superapp.base.js.bridge.JsBridgeParameterResult
import com.vk.superapp.location.js.bridge.api.events.GetGeodata

@Suppress("FunctionName")
interface JsLocationBridge {

    @JavascriptInterface
    fun VKWebAppGetGeodata(data: String?) {
        try {
            val parameters = GetGeodata.Parameters.parse(data)
            VKWebAppGetGeodataInternal(JsBridgeParameterResult.success(parameters, data))
        } catch (error: Exception) {
            VKWebAppGetGeodataInternal(JsBridgeParameterResult.failure(error, data))
        }
    }

    fun VKWebAppGetGeodataInternal(parametersResult: JsBridgeParameterResult<GetGeodata.Parameters>)
}

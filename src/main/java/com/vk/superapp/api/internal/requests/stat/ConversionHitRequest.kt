/*
 * Sends an ad conversion hit for a pixel code, adding referrer, app id, event and value only when
 * each is non-null, and reads success from the response object.
 */
package com.vk.superapp.api.internal.requests.stat

import com.vk.superapp.api.contract.SuperappApi
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class ConversionHitRequest(params: SuperappApi.Advertisement.ConversionHitParams) : WebApiRequest<Boolean>("ads.conversionHit") {

    init {
        param("pixel_code", params.baseParams.code)

        params.baseParams.httpRef
            ?.also { param("http_ref", it) }

        params.baseParams.appId
            ?.also { param("app_id", it.toLong()) }

        params.conversionEvent
            ?.also { param("conversion_event", it) }

        // The value is sent as a float string, e.g. a value of 5 is sent as "5.0".
        params.conversionValue
            ?.also { param("conversion_value", it.toFloat().toString()) }
    }

    override fun parse(responseJson: JSONObject): Boolean =
        responseJson.getJSONObject("response").getBoolean("success")

}

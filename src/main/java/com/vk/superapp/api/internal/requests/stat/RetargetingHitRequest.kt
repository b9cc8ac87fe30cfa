/*
 * Sends an ad retargeting hit with the pixel code and event. Referrer, app id, target group, price
 * list and product fields are added only when each is non-null, and parse reads success from the
 * response object.
 */
package com.vk.superapp.api.internal.requests.stat

import com.vk.superapp.api.contract.SuperappApi
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class RetargetingHitRequest(params: SuperappApi.Advertisement.RetargetingHitParams) : WebApiRequest<Boolean>("ads.retargetingHit") {

    init {
        param("pixel_code", params.baseParams.code)
        param("event", params.event)

        params.baseParams.httpRef
            ?.also { param("http_ref", it) }

        params.baseParams.appId
            ?.also { param("app_id", it.toLong()) }

        // Numeric ids are converted to Long before sending, like the app id above.
        params.targetGroupId
            ?.also { param("target_group_id", it.toLong()) }

        params.priceListId
            ?.also { param("price_list_id", it.toLong()) }

        params.productsEvent
            ?.also { param("products_event", it) }

        params.productsParams
            ?.also { param("products_params", it) }
    }

    /**
     * Throws if response or its success field is missing.
     */
    override fun parse(responseJson: JSONObject): Boolean =
        responseJson.getJSONObject("response").getBoolean("success")

}

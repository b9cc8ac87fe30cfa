/*
 * Builds an apps.getEmbeddedUrl call from an app id, a url, an owner id that defaults to 0 and an
 * optional ref, then parses the "response" object into a WebAppEmbeddedUrl; getJSONObject throws
 * if "response" is missing or not an object.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.WebAppEmbeddedUrl
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Получает ссылку со встроенным приложением.
 */
class AppsGetEmbeddedUrl(
    appId: Long,
    url: String,
    ownerId: Long = 0,
    ref: String? = null
) : WebApiRequest<WebAppEmbeddedUrl>(
    "apps.getEmbeddedUrl"
) {

    init {
        addParam("app_id", appId)
        addParam("url", url)
        addParam("ref", ref)
        addParam("owner_id", ownerId)
    }

    override fun parse(responseJson: JSONObject): WebAppEmbeddedUrl =
        WebAppEmbeddedUrl.parse(responseJson.getJSONObject("response"))
}

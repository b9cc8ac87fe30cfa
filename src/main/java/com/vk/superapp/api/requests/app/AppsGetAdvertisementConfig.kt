/*
 * Loads the advertisement config and parses the nested "response" object into AdvertisementConfig.
 */
package com.vk.superapp.api.requests.app

import com.vk.superapp.api.dto.app.AdvertisementConfig
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Загрузка конфигов для рекламы
 */
class AppsGetAdvertisementConfig : WebApiRequest<AdvertisementConfig>("apps.getAdvertisementConfig") {
    /**
     * Overridden to true for every instance of this request.
     */
    override var persistent: Boolean = true

    override fun parse(responseJson: JSONObject): AdvertisementConfig = AdvertisementConfig.parse(responseJson.getJSONObject("response"))
}

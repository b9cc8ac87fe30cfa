package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.AppsSection
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Получает список разделов приложений.
 * @param sectionId Строковой идентификатор раздела.
 * @param limit Кол-во получаемых приложений
 * @param offset Смещение от начала
 * @param lat Широта для получения приложений относительно
 * @param lon Долгота для получения приложений относительно
 * @param unauthorized - выполнить запрос анонимно
 */
class AppsGetVKApps(
    val sectionId: String?,
    limit: Int = 0,
    offset: Int = 0,
    lat: Double = 0.0,
    lon: Double = 0.0,
    unauthorized: Boolean = false
) : WebApiRequest<List<AppsSection>>("apps.getVkApps") {

    init {
        // A null sectionId is passed through as is.
        param("section_id", sectionId)

        setAnonymous(unauthorized)

        // A limit of 0 means no count is sent, and offset is then ignored too.
        if (limit != 0) {
            param("count", limit)
            param("offset", offset)
        }
        // Coordinates are sent only when both are nonzero. A point with either coordinate exactly
        // 0.0 is sent without location.
        if (lat != 0.0 && lon != 0.0) {
            param("latitude", lat.toString())
            param("longitude", lon.toString())
        }
    }

    override fun parse(responseJson: JSONObject): List<AppsSection> {
        val list = mutableListOf<AppsSection>()
        // Here "response" is an array of sections, not an object.
        val jsonArray = responseJson.getJSONArray("response")
        for (i in 0 until jsonArray.length()) {
            list.add(AppsSection.parse(jsonArray.getJSONObject(i)))
        }
        return list
    }
}

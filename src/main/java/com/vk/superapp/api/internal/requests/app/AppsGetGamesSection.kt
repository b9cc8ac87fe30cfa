/*
 * Asks apps.getCatalog for one section's apps, 20 from offset 0 unless told otherwise, with
 * platform fixed to android, and wraps them with the reported count into an AppsSection of view
 * type LIST_SIMPLE.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.AppsSection
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsGetGamesSection(
    val sectionId: String,
    val offset: Int = 0,
    val count: Int = 20
) :
    WebApiRequest<AppsSection>("apps.getCatalog") {

    init {
        param("section_id", sectionId)
        param("offset", offset)
        param("count", count)
        param("platform", "android")
    }

    override fun parse(responseJson: JSONObject): AppsSection {
        val response = responseJson.getJSONObject("response")

        val items = response.getJSONArray("items")?.let { items ->
            List(items.length()) {
                // Entries that are not JSON objects become null here and are dropped by
                // filterNotNull, so the list can be shorter than the array.
                items.optJSONObject(it)?.let {
                    WebApiApplication.CREATOR.parse(it)
                }
            }.filterNotNull()
        } ?: emptyList()


        val count = response.getInt("count")

        return AppsSection(sectionId, items, "", count, AppsSection.ViewType.LIST_SIMPLE)
    }
}

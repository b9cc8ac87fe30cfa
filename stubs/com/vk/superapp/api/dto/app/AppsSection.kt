// Stand-in for the maker's SuperApp SDK section of the games catalog (com.vk.superapp.api.dto.app.AppsSection), from its callers.
package com.vk.superapp.api.dto.app

import com.vk.external.miniapp.net.app.WebApiApplication
import org.json.JSONObject

data class AppsSection(
    val id: String,
    val items: List<WebApiApplication>,
    val title: String,
    val count: Int,
    val viewType: ViewType,
) {
    enum class ViewType(val value: String) {
        LIST_SIMPLE("list_simple");

        companion object {
            fun from(value: String?): ViewType = values().firstOrNull { it.value == value } ?: LIST_SIMPLE
        }
    }

    companion object {
        /** Reads one section of apps.getCatalog / the games page. */
        @JvmStatic
        fun parse(json: JSONObject): AppsSection {
            val array = json.optJSONArray("items")
            val items = if (array == null) emptyList() else List(array.length()) { array.optJSONObject(it) }
                .filterNotNull()
                .map { WebApiApplication.CREATOR.parse(it.optJSONObject("app") ?: it) }
            return AppsSection(
                id = json.optString("id"),
                items = items,
                title = json.optString("title"),
                count = json.optInt("count", items.size),
                viewType = ViewType.from(json.optString("view_type")),
            )
        }
    }
}

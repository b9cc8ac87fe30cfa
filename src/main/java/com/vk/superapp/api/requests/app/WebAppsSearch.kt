/*
 * Searches mini apps by text query, with type filters, paging and tag ids, and parses the matching
 * apps, the recommended tags and the total count. By default it searches both vk_apps and
 * direct_games and returns 10 results from offset 0. It can also be sent without authorization.
 */
package com.vk.superapp.api.requests.app

import com.vk.superapp.api.dto.app.AppsSearchResponse
import com.vk.superapp.api.dto.app.SearchTag
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.api.internal.WebApiRequest
import com.vk.core.extensions.join
import org.json.JSONObject

/**
 * Поиск мини-приложений
 */
class WebAppsSearch(query: String, filters: Collection<String> = setOf(TYPE_VK_APPS, TYPE_DIRECT_GAMES), offset: Int = 0, count: Int = 10, tagIds: Collection<Long> = emptySet(), unauthorized: Boolean = false) :
    WebApiRequest<AppsSearchResponse>("apps.search") {
    init {
        addParam("q", query)
        // The filters are sent as one string joined with commas, for example vk_apps,direct_games.
        addParam("filters", filters.join(","))
        addParam("count", count)
        addParam("offset", offset)
        addParam("tag_ids", tagIds.toTypedArray())
        anonymous = unauthorized
    }

    override fun parse(responseJson: JSONObject): AppsSearchResponse {
        val innerJson = responseJson.getJSONObject("response")
        val itemsJsonArray = innerJson.getJSONArray("items")
        val itemsList = ArrayList<WebApiApplication>(itemsJsonArray.length())
        for (i in 0 until itemsJsonArray.length()) {
            // Each item wraps the application in an "app" object; items that are not objects are
            // skipped, but an item without "app" makes getJSONObject throw.
            itemsJsonArray.optJSONObject(i)?.also { jsonApp ->
                itemsList.add(WebApiApplication.CREATOR.parse(jsonApp.getJSONObject("app")))
            }
        }
        // recommended_tags is optional, and without it the tags are an empty list.
        val recommendedTags = innerJson.optJSONArray("recommended_tags")?.let { tagsJsonArray ->
            val tagsList = ArrayList<SearchTag>(tagsJsonArray.length())
            for (i in 0 until tagsJsonArray.length()) {
                tagsJsonArray.optJSONObject(i)?.also { tag ->
                    tagsList.add(SearchTag.parse(tag))
                }
            }
            tagsList
        } ?: emptyList()
        // The total is taken from the server's count field, not from the number of items parsed.
        val count = innerJson.getInt("count")
        return AppsSearchResponse(apps = itemsList, tags = recommendedTags, total = count)
    }

    companion object {
        const val TYPE_VK_APPS: String = "vk_apps"
        const val TYPE_DIRECT_GAMES: String = "direct_games"
    }
}

/*
 * Requests app recommendations with paging, an app id and a ref, and returns the app object nested
 * in each item.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsGetRecommendations(
    platform: String?,
    count: Int,
    offset: Int,
    appId: Int,
    ref: String?
) :
    WebApiRequest<List<WebApiApplication>>("apps.getRecommendations") {
    init {
        // The platform parameter is added only when a value is given.
        platform?.let { param("platform", it) }
        param("count", count)
        param("offset", offset)
        param("app_id", appId)
        param("ref", ref)
    }

    override fun parse(responseJson: JSONObject): List<WebApiApplication> {
        val arrItems = responseJson.getJSONObject("response").getJSONArray("items")
        val items = ArrayList<WebApiApplication>(arrItems.length())
        for (index in 0 until arrItems.length()) {
            // Non-object items are skipped, but an object without an "app" object throws; items
            // [{"app":{...}}, 5] give one app.
            arrItems.optJSONObject(index)?.let {
                items.add(WebApiApplication.CREATOR.parse(it.getJSONObject("app")))
            }
        }
        return items
    }
}

/*
 * Requests one page of friends.get, by default ordered by name from offset 0 with 50 per page, and
 * turns each item into a WebUserShortInfo.
 */
package com.vk.superapp.api.internal.requests.friends

import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class FriendsGet(
    order: String = "name",
    offset: Int = 0,
    count: Int = 50
) : WebApiRequest<List<WebUserShortInfo>>("friends.get") {
    init {
        // joinToString uses ", " as separator, so the value sent is "id, first_name, sex,
        // last_name, photo_200".
        val fields = listOf("id", "first_name", "sex", "last_name", "photo_200").joinToString()
        addParam("fields", fields)
        addParam("order", order)
        addParam("offset", offset)
        addParam("count", count)
    }

    override fun parse(responseJson: JSONObject): List<WebUserShortInfo> {
        val response = responseJson.getJSONObject("response")
        val items = response.getJSONArray("items")
        // Items are parsed in array order, so an empty "items" array yields an empty list, and any
        // item that is not an object makes getJSONObject throw.
        return buildList {
            for (i in 0 until items.length()) {
                add(WebUserShortInfo.CREATOR.parse(items.getJSONObject(i)))
            }
        }
    }
}

/*
 * Requests the invite-type friends of an app, page by page through offset and count, always asking
 * for extended profiles with a fixed field set, which parse turns into WebUserShortInfo entries.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsGetFriendsList(appId: Long, offset: Int, count: Int) :
    WebApiRequest<List<WebUserShortInfo>>("apps.getFriendsList") {

    init {
        param("app_id", appId)
        param("type", "invite")
        param("count", count)
        param("offset", offset)
        param("extended", 1)
        param("fields", "id,first_name,last_name,sex,photo_200")
    }

    override fun parse(responseJson: JSONObject): List<WebUserShortInfo> {
        // A missing "response" object or "items" array yields an empty list instead of an error.
        val dictionaryResponse =
            responseJson.optJSONObject("response") ?: return emptyList()
        val arr = dictionaryResponse.optJSONArray("items") ?: return emptyList()

        return (0 until arr.length()).mapNotNull { index ->
            arr.getJSONObject(index).let(WebUserShortInfo.CREATOR::parse)
        }
    }
}

/*
 * Fetches one group's short profile with a fixed field list and parses the first entry of the
 * "groups" array.
 */
package com.vk.superapp.api.internal.requests.group

import com.vk.superapp.api.dto.group.WebGroupShortInfo
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class GroupsGetByIdShortInfo(groupId: Long) : WebApiRequest<WebGroupShortInfo>("groups.getById") {
    init {
        param("group_id", groupId)
        param(
            "fields",
            "id,name,screen_name,is_closed,type,is_member,description,members_count,photo_50,photo_100,photo_200"
        )
    }

    override fun parse(responseJson: JSONObject): WebGroupShortInfo {
        val responseObj = responseJson.getJSONObject("response")
        // An empty array makes get(0) throw, and a non-object entry fails the cast; later groups
        // are ignored.
        val groupJson = responseObj.getJSONArray("groups").get(0) as JSONObject
        return WebGroupShortInfo.CREATOR.parse(groupJson)
    }
}

/*
 * Asks whether the user belongs to the group.
 */
package com.vk.superapp.api.internal.requests.group

import com.vk.dto.common.id.UserId
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class GroupsIsMember(groupId: Long, userId: UserId) : WebApiRequest<Boolean>("groups.isMember") {
    init {
        param("group_id", groupId)
        param("user_id", userId)
    }

    override fun parse(responseJson: JSONObject): Boolean {
        // optInt gives 0 when "response" is missing or not numeric, so those cases read as not a
        // member.
        return responseJson.optInt("response") == 1
    }
}

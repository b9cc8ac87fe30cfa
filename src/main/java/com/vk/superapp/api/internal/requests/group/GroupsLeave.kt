/*
 * Leaves the group; getInt throws on a missing or non-numeric "response", and only 1 counts as
 * success.
 */
package com.vk.superapp.api.internal.requests.group

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class GroupsLeave(groupId: Long) : WebApiRequest<Boolean>("groups.leave") {
    init {
        param("group_id", groupId)
    }

    override fun parse(responseJson: JSONObject): Boolean {
        return responseJson.getInt("response") == 1
    }
}

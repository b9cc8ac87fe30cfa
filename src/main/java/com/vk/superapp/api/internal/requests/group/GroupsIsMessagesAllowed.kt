/*
 * Checks whether the group may message the user for the given app and intents. It sends the intent
 * names and subscribe ids in the same way as the allow request. The intents returned by the server
 * are rebuilt into a message status.
 */
package com.vk.superapp.api.internal.requests.group

import com.vk.core.extensions.parseIntList
import com.vk.external.miniapp.net.utils.parseStringList
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.app.AppIntent
import com.vk.superapp.api.dto.group.WebGroupMessageStatus
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class GroupsIsMessagesAllowed(
    val appId: Long,
    val groupId: Long,
    val userId: UserId,
    val intents: List<AppIntent>
) : WebApiRequest<WebGroupMessageStatus>("messages.isMessagesFromGroupAllowed") {

    init {
        param("app_id", appId)
        param("group_id", groupId)
        param("user_id", userId)
        param("intents", AppIntent.getIntentNames(intents))
        param("subscribe_ids", AppIntent.getSubscribeIds(intents).toIntArray())
    }

    override fun parse(responseJson: JSONObject): WebGroupMessageStatus {
        val response = responseJson.optJSONObject("response")
        // A missing "response" object makes this null, and null == 1 is false, so the status reads
        // not allowed.
        val isAllowed = response?.optInt("is_allowed") == 1
        val intentNames = response?.optJSONArray("intents")?.parseStringList() ?: emptyList()
        val subscribeIds = response?.optJSONArray("subscribe_ids")?.parseIntList() ?: emptyList()
        // Names and ids go in as separate lists; with no response both are empty.
        return WebGroupMessageStatus(isAllowed, AppIntent.listOf(intentNames, subscribeIds))
    }
}

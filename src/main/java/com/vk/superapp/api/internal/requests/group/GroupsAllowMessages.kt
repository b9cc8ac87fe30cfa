/*
 * Lets a group message the user on behalf of an app, sending each intent both by name and by
 * subscribe id, with an optional key; the result is boolean.
 */
package com.vk.superapp.api.internal.requests.group

import com.vk.superapp.api.dto.app.AppIntent
import com.vk.superapp.api.internal.WebBoolApiRequest

internal class GroupsAllowMessages(
    appId: Long,
    groupId: Long,
    intents: List<AppIntent>,
    key: String? = null
) : WebBoolApiRequest("messages.allowMessagesFromGroup") {
    init {
        param("app_id", appId)
        param("group_id", groupId)
        param("intents", AppIntent.getIntentNames(intents))
        param("subscribe_ids", AppIntent.getSubscribeIds(intents).toIntArray())
        param("key", key)
    }
}

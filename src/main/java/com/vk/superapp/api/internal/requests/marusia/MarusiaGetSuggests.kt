/*
 * Requests marusia.getSuggests, passing whether unread messages exist, and parses each item with
 * AssistantSuggest.CREATOR.
 */
package com.vk.superapp.api.internal.requests.marusia

import com.vk.superapp.api.dto.assistant.AssistantSuggest
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class MarusiaGetSuggests(hasUnreadMsgs: Boolean) : WebApiRequest<List<AssistantSuggest>>("marusia.getSuggests") {
    init {
        addParam("has_unread_messages", hasUnreadMsgs)
    }

    override fun parse(responseJson: JSONObject): List<AssistantSuggest> {
        // A missing response object or items array yields an empty list instead of an error; an
        // element that is not an object still throws.
        val items = responseJson.optJSONObject("response")?.optJSONArray("items")
            ?: return emptyList()
        return List(items.length()) { i ->
            AssistantSuggest.CREATOR.parse(items.getJSONObject(i))
        }
    }
}

/*
 * Resolves a screen name with utils.resolveScreenName, sending it as the only screen_name
 * parameter, and maps the reply to a ResolveScreenNameResult.
 */
package com.vk.superapp.api.internal.requests.utils

import com.vk.superapp.api.dto.utils.ResolveScreenNameResult
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class UtilsResolveScreenName(
    screenName: String,
) : WebApiRequest<ResolveScreenNameResult>(
    "utils.resolveScreenName",
) {
    init {
        addParam("screen_name", screenName)
    }

    /**
     * Any parse failure, such as a missing object_id or type, falls back to createUnknown; a
     * missing group_id becomes 0.
     */
    override fun parse(responseJson: JSONObject): ResolveScreenNameResult = runCatching {
        with(responseJson.getJSONObject("response")) {
            ResolveScreenNameResult(
                getLong("object_id"),
                optLong("group_id"),
                getString("type"),
            )
        }
    }.getOrNull() ?: ResolveScreenNameResult.createUnknown()
}

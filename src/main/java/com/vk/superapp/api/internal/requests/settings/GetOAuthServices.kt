/*
 * Fetches OAuth services and maps each key of the response object to its boolean flag.
 */
package com.vk.superapp.api.internal.requests.settings

import com.vk.core.extensions.keysSet
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class GetOAuthServices : WebApiRequest<Map<String, Boolean>>("settings.getOAuthServices") {

    override fun parse(responseJson: JSONObject): Map<String, Boolean> =
        responseJson.getJSONObject("response").run {
            // getBoolean throws on a value that is neither a boolean nor a boolean string, failing
            // the whole parse.
            keysSet().map { it to getBoolean(it) }.toMap()
        }
}

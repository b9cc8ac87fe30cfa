/*
 * Fetches the silent auth providers with no parameters and parses each array entry into a
 * provider.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthSilentAuthProvider
import com.vk.superapp.api.internal.requests.auth.BaseAuthRequest

import org.json.JSONObject

class AuthGetSilentAuthProviders :
    BaseAuthRequest<List<VkAuthSilentAuthProvider>>("auth.getSilentAuthProviders") {

    override fun parse(responseJson: JSONObject): List<VkAuthSilentAuthProvider> {
        // Array entries that aren't JSON objects are skipped, so the list can be shorter than the
        // array.
        val response =
            responseJson.getJSONArray("response")?.let { array ->
                (0 until array.length()).mapNotNull { i ->
                    array.optJSONObject(i)?.let { VkAuthSilentAuthProvider.parse(it) }
                }
            }
        return response ?: emptyList()
    }
}

/*
 * Requests auth.getAppScopes and turns each entry of the response's items array into a
 * VkAuthAppScope, in server order.
 */
package com.vk.superapp.api.internal.requests.auth

import com.vk.superapp.api.dto.auth.VkAuthAppScope
import com.vk.superapp.api.internal.requests.auth.BaseAuthRequest
import org.json.JSONObject

internal class AuthGetAppScopes : BaseAuthRequest<List<VkAuthAppScope>>("auth.getAppScopes") {

    override fun parse(responseJson: JSONObject): List<VkAuthAppScope> {
        return ArrayList<VkAuthAppScope>().apply {
            // Throws JSONException if response or items is missing, and an empty items array gives
            // an empty list.
            responseJson.getJSONObject("response").getJSONArray("items").run {
                for (i in 0 until length()) {
                    add(VkAuthAppScope.parse(getJSONObject(i)))
                }
            }
        }
    }
}

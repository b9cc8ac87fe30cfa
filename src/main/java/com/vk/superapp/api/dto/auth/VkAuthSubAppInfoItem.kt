/*
 * Parses one sub-app item from JSON, and getString throws if "name" or "title" is missing.
 */
package com.vk.superapp.api.dto.auth

import org.json.JSONObject

data class VkAuthSubAppInfoItem(
    val name: String,
    val title: String
) {
    companion object {
        fun parse(json: JSONObject) = VkAuthSubAppInfoItem(
            name = json.getString("name"),
            title = json.getString("title")
        )
    }
}

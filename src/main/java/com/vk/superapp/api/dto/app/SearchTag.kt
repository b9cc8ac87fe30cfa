/*
 * Holds a search tag's id and name. parse throws JSONException if either key is missing.
 */
package com.vk.superapp.api.dto.app

import org.json.JSONObject

data class SearchTag(
    val id: Long,
    val name: String,
) {
    companion object {
        fun parse(json: JSONObject): SearchTag = SearchTag(json.getLong("id"), json.getString("name"))
    }
}

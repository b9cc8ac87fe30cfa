/*
 * Fetches permission scopes for a type, "user" by default, and returns a map from scope name to
 * title.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsGetScopes(type: String = "user") : WebApiRequest<Map<String, String>>("apps.getScopes") {
    class Scope(val name: String, val title: String) {
        companion object {
            fun fromJson(json: JSONObject): Scope? {
                val name = json.optString("name")
                val title = json.optString("title")
                return when {
                    // optString gives an empty string for a missing key, so an entry is dropped
                    // only when both fields are empty.
                    name.isEmpty() && title.isEmpty() -> null
                    else -> Scope(name, title)
                }
            }
        }
    }

    init {
        param("type", type)
    }

    override fun parse(responseJson: JSONObject): Map<String, String> {
        val mappedScopes = responseJson.getJSONObject("response")
            .getJSONArray("items")
            .let { Array(it.length()) { index -> it.getJSONObject(index) } }
            .mapNotNull(Scope.Companion::fromJson)

        // Names and titles are paired by position; when two scopes share a name, toMap keeps the
        // last title.
        return mappedScopes
            .map(Scope::name)
            .zip(mappedScopes.map(Scope::title))
            .toMap()
    }
}

/*
 * Holds one saved search as a data record; its filter just wraps a JSON object and hands it back
 * unchanged.
 */
package com.selmetec.youla.saved_search.savedsearches.domain.model

import org.json.JSONObject

data class SavedSearch(
    var id: String,
    val title: String,
    val notificationsType: SavedSearchNotificationsType,
    val description: String,
    val filter: Filter
) {
    class Filter(private val json: JSONObject) {
        fun toJson() = json
    }
}

/*
 * Holds a feature slug, an option slug and a selected flag, which toJson writes into a new
 * JSONObject.
 */
package com.selmetec.youla.tariff.models.dto

import org.json.JSONObject

data class TariffPaidFeatureRequest(
    val slug: String,
    val slugOption: String,
    val isSelected: Boolean
) {

    /**
     * Example: ("a", "b", true) yields {"slug":"a","option_slug":"b","selected":true}, with
     * slugOption written under option_slug.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("slug", slug)
        json.put("option_slug", slugOption)
        json.put("selected", isSelected)
        return json
    }
}

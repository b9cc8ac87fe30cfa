/*
 * Builds a JSON object holding phone and name, and adds slug_id only when a category slug is
 * given.
 */
package com.selmetec.youla.models.domain

import org.json.JSONObject

class CallMeRequestParam(
    private val phone: String,
    private val name: String,
    private val categorySlug: String?
) {
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("phone", phone)
            put("name", name)
            categorySlug?.let { put("slug_id", it) }
        }
    }
}

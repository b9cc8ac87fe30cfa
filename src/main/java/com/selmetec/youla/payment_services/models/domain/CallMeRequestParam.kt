/*
 * Serializes call-me parameters to JSON: phone and name are always written, source and slug_id
 * only when non-null, so missing values are left out rather than sent as null.
 */
package com.selmetec.youla.payment_services.models.domain

import org.json.JSONObject

class CallMeRequestParam(
        private val phone: String,
        private val name: String,
        private val categorySlug: String?,
        private val sipUniSource: Int?) {

    fun toJson(): JSONObject = JSONObject().apply {
        sipUniSource?.let { put("source", it) }
        put("phone", phone)
        put("name", name)
        categorySlug?.let { put("slug_id", it) }
    }
}

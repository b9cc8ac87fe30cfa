/*
 * Builds the JSON body for a call-me request: phone and name are always written, while source and
 * slug_id are added only when they are non-null.
 */
package com.selmetec.youla.call_me.domain.model

import org.json.JSONObject

/**
 * [phone] номер телефона
 * [name] имя
 * [categorySlug] slug_id категории
 */
class CallMeRequestParam(
    private val phone: String,
    private val name: String,
    private val categorySlug: String?,
    private val sipUniSource: Int?

) {
    fun toJson(): JSONObject =
        JSONObject()
            .apply {
                sipUniSource?.apply { put("source", this) }
                put("phone", phone)
                put("name", name)
                categorySlug?.apply { put("slug_id", this) }
            }
}

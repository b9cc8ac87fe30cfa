/*
 * Holds a header action as raw JSON, a header title and a list of promocodes.
 */
package com.selmetec.youla.feed.model

import com.selmetec.youla.promocodes.domain.PromocodesData

import org.json.JSONObject

class PromocodesWrapper(
        val headerAction: JSONObject,
        val headerTitle: String,
        val promocodes: List<PromocodesData>
)

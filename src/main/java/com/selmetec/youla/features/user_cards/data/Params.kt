/*
 * Holds card request options and derives a validity check, a JSON body and a cache key.
 */
package com.selmetec.youla.features.user_cards.data

import org.json.JSONObject

data class Params(
        val cardId: String? = null,
        val withDrawal: Boolean = false,
        val page: Int = PAGE,
        val cache: Boolean = true,
        val ignoreError: Boolean = true,
        val withSbp: Boolean = true
) {
    fun isValidCardParams(): Boolean {
        return cardId != null
    }

    /**
     * Ignores this instance and returns defaults with cache and ignoreError off.
     */
    fun settingsParam(): Params {
        return Params(cache = false, ignoreError = false)
    }

    fun toWithDrawalBodyString(): String {
        return JSONObject()
                .put("is_withdrawal", withDrawal)
                .toString()
    }

    /**
     * This is a constant, so every Params maps to one cache entry.
     */
    val cacheKey: String = "key_"
}

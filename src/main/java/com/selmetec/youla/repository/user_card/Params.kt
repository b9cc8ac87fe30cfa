package com.selmetec.youla.repository.user_card

import org.json.JSONObject

/**
 * Bounds of a delay range in seconds, from 0 up to 2.
 */
const val minDelaySec = 0L
const val maxDelaySec = 2L

/**
 * What a card request needs: the card for setDefault and deleteCard, the page to load, and whether
 * the cache may answer and load errors are swallowed.
 */
data class Params(
        val cardId: String? = null,
        val withDrawal: Boolean = false,
        val page: Int = PAGE,
        val cache: Boolean = true,
        val ignoreError: Boolean = true
) {
    /**
     * One key for all requests: only the first page is ever loaded.
     */
    val cacheKey: String = "key_"

    fun isValidCardParams(): Boolean = cardId != null

    fun toWithDrawalBodyString(): String =
        JSONObject()
            .put("is_withdrawal", withDrawal)
            .toString()
}

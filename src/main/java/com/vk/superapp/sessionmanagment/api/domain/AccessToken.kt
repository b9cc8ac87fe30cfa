/*
 * Stores a token value with its lifetime in seconds and creation time in milliseconds, round-trips
 * it through JSON under the same three keys, and checks expiry against the system clock.
 */
package com.vk.superapp.sessionmanagment.api.domain

import org.json.JSONObject

data class AccessToken(
    val value: String,
    val expiresInSec: Int,
    val createdMs: Long,
) {

    constructor(json: JSONObject) : this(
        value = json.optString("value"),
        expiresInSec = json.optInt("expiresInSec"),
        createdMs = json.optLong("createdMs")
    )

    // A non-positive lifetime means the token never expires
    fun isValid(): Boolean {
        // E.g. createdMs 5000 and expiresInSec 60 stay valid until the clock passes 65000;
        // multiplying by 1000L keeps the product from overflowing Int.
        return expiresInSec <= 0 || (createdMs + expiresInSec * 1000L) > System.currentTimeMillis()
    }

    fun toJson(): JSONObject {
        return JSONObject()
            .put("value", value)
            .put("expiresInSec", expiresInSec)
            .put("createdMs", createdMs)
    }

    companion object {
        val EMPTY = AccessToken(
            value = "",
            expiresInSec = 0,
            createdMs = 0
        )
    }
}

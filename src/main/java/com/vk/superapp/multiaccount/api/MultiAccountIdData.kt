/*
 * Holds an id with its creation time and sent flag, and converts it to and from JSON.
 */
package com.vk.superapp.multiaccount.api

import org.json.JSONObject

data class MultiAccountIdData(val id: String, val created: Long, val sent: Boolean) {

    /**
     * Only id is required: getString throws when it is missing, while created and sent default to
     * 0 and false.
     */
    constructor(json: JSONObject) : this(json.getString("id"), json.optLong("created"), json.optBoolean("sent"))

    fun toJSONObject() = JSONObject().put("id", id).put("created", created).put("sent", sent)

    companion object {

        val EMPTY: MultiAccountIdData = MultiAccountIdData("", 0L, false)
    }
}

/*
 * Builds a Push from a string map, parsing the "custom" entry as JSON.
 */
package com.selmetec.youla.base.push.data.model

import org.json.JSONObject

class PushImpl(map: Map<String, String>) : Push {
    override val custom: JSONObject = map["custom"]?.let(::JSONObject) ?: JSONObject()
    override val title: String? = map["title"]
    override val message: String? = map["message"]

    /**
     * This is computed on each read; optInt returns 0 when "type" is absent.
     */
    override val type: Int
        get() = custom.optInt("type")

}

package com.selmetec.youla.base.push.data.model

import org.json.JSONObject

class PushImpl(map: Map<String, String>) : Push {
    /**
     * A missing "custom" gives an empty object; malformed JSON makes the JSONObject constructor
     * throw.
     */
    private val custom: JSONObject = map["custom"]?.let(::JSONObject) ?: JSONObject()
    private val title: String? = map["title"]
    private val message: String? = map["message"]

    override fun getCustom(): JSONObject = custom
    /**
     * Gives 0 when "type" is absent or not convertible to an int.
     */
    override fun getType(): Int = getCustom().optInt("type")

    override fun getTitle(): String? = title
    override fun getMessage(): String? = message
}

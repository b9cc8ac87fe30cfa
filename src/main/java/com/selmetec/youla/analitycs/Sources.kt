package com.selmetec.youla.analitycs

import androidx.annotation.Keep
import org.json.JSONObject

@Keep
class Sources(private val currentSource: Source? = null,
              private val previousSource: Source?) {

    /**
     * Rebuilt on every read; current and previous are each omitted when null.
     */
    val asString: String
        get() {
            val json = JSONObject()
            json.putOpt("current", currentSource?.getAsJsonObject())
            json.putOpt("previous", previousSource?.getAsJsonObject())
            return json.toString()
        }
}

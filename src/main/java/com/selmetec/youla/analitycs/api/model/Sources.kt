/*
 * Pairs an optional current and previous Source and serializes them as nested JSON under the
 * "current" and "previous" keys.
 */
package com.selmetec.youla.analitycs.api.model

import androidx.annotation.Keep
import org.json.JSONObject

@Keep
class Sources(
        val currentSource: Source? = null,
        val previousSource: Source? = null
) {

    val asJsonObject: JSONObject
        get() = JSONObject().also { json ->
            json.putOpt("current", currentSource?.asJsonObject)
            json.putOpt("previous", previousSource?.asJsonObject)
        }

    /**
     * When both sources are null this yields "{}".
     */
    val asString: String
        get() = asJsonObject.toString()
}

/*
 * Base action: holds spKey; subclasses supply body, saved text and id.
 */
package com.selmetec.youla.loalty

import org.json.JSONObject

abstract class LPAction(
    val spKey: String
) {
    abstract fun getBody(): JSONObject
    abstract fun getSaveData(): String
    abstract fun id(): String
}

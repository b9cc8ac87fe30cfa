/*
 * Snapshot of push settings serialized to JSON: "1" when enabled, "2" when disabled, and an empty
 * token when null.
 */
package com.selmetec.youla.fcm

import org.json.JSONObject

data class PushState(val enabled: Boolean, val token: String?, val tryNum: Int) {
    fun toBody(): JSONObject {
        return JSONObject()
                .put("push_settings", if (enabled) "1" else "2")
                .put("push_token", if (token != null) token else "")
    }
}

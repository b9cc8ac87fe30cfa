/*
 * Builds an UpdateConfig from a JSON string. Each missing key takes its value from the no-argument
 * defaults, and a parse failure is logged and returns a new default instance.
 */
package com.vk.toggle.data

import com.vk.log.L
import org.json.JSONObject

data class UpdateConfig(val isClearCache: Boolean = true,
                        val isRecreate: Boolean = true,
                        val isFinish: Boolean = false,
                        val recreateDelay: Long = 200L) {

    companion object {

        fun from(data: String): UpdateConfig {
            try {
                val json = JSONObject(data)

                return UpdateConfig(
                        json.optBoolean("is_clear_cache", DEFAULT.isClearCache),
                        json.optBoolean("is_recreate", DEFAULT.isRecreate),
                        json.optBoolean("is_finish", DEFAULT.isFinish),
                        json.optLong("recreate_delay", DEFAULT.recreateDelay))
            } catch (e: Exception) {
                L.e(e)
            }
            // This is a new object, but data-class equality makes it equal to DEFAULT.
            return UpdateConfig()
        }

        val DEFAULT: UpdateConfig = UpdateConfig()
    }
}

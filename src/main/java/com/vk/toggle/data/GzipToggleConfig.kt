/*
 * Parses a JSON toggle string into gzip compression settings. Each missing key falls back to its
 * constant default, and a string that is not valid JSON is logged and yields the shared DEFAULT
 * instance.
 */
package com.vk.toggle.data

import com.vk.log.L
import org.json.JSONObject

data class GzipToggleConfig(val isEnabled: Boolean = DEFAULT_IS_ENABLED,
                            val isStatEnabled: Boolean = DEFAULT_IS_STAT_ENABLED,
                            val minCompressSize: Int = DEFAULT_MIN_COMPRESS_SIZE) {

    companion object {

        const val DEFAULT_IS_ENABLED = false
        const val DEFAULT_IS_STAT_ENABLED = false
        const val DEFAULT_MIN_COMPRESS_SIZE = 20

        /**
         * Any exception from parsing is logged and swallowed, so callers always get a config and
         * never an exception.
         */
        fun from(data: String): GzipToggleConfig {
            try {
                val json = JSONObject(data)

                return GzipToggleConfig(json.optBoolean("enabled", DEFAULT_IS_ENABLED),
                        json.optBoolean("stat_enabled", DEFAULT_IS_STAT_ENABLED),
                        json.optInt("min_compress_size", DEFAULT_MIN_COMPRESS_SIZE))
            } catch (e: Exception) {
                L.e(e)
            }
            return DEFAULT
        }

        /**
         * Equal to GzipToggleConfig(), because the constructor defaults use the same three
         * constants.
         */
        val DEFAULT: GzipToggleConfig = GzipToggleConfig(DEFAULT_IS_ENABLED, DEFAULT_IS_STAT_ENABLED, DEFAULT_MIN_COMPRESS_SIZE)
    }
}

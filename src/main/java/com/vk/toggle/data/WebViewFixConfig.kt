/*
 * Parses a JSON string into sets of WebView versions, vendors and models plus a warning threshold.
 * Invalid JSON is logged and yields DEFAULT, which has empty sets and a threshold of -1. Any
 * absent array leaves its set empty.
 */
package com.vk.toggle.data

import com.vk.log.L
import org.json.JSONException
import org.json.JSONObject

data class WebViewFixConfig(val versions: Set<String>,
                            val vendors: Set<String>,
                            val models: Set<String>,
                            val warningAtLeast: Int) {

    companion object {

        /**
         * Only the JSONObject construction is caught; an exception while reading array elements
         * reaches the caller.
         */
        @Throws(JSONException::class)
        fun from(data: String): WebViewFixConfig {
            val json = try {
                JSONObject(data)
            } catch (e: Exception) {
                L.e(e)
                return DEFAULT
            }

            var versions = emptySet<String>()
            json.optJSONArray("versions")?.let {
                // LinkedHashSet keeps the array's order and drops repeats, e.g. ["a","b","a"]
                // becomes {a, b}.
                val set = LinkedHashSet<String>()
                // For a length of 0 the range 0..-1 is empty, so an empty array gives an empty
                // set.
                for (i in 0..it.length() -1) {
                    set.add(it.getString(i))
                }
                versions = set
            }

            var vendors = emptySet<String>()
            json.optJSONArray("vendors")?.let {
                val set = LinkedHashSet<String>()
                for (i in 0..it.length() -1) {
                    set.add(it.getString(i))
                }
                vendors = set
            }

            var models = emptySet<String>()
            json.optJSONArray("models")?.let {
                val set = LinkedHashSet<String>()
                for (i in 0..it.length() -1) {
                    set.add(it.getString(i))
                }
                models = set
            }

            // An absent or non-numeric value falls back to DEFAULT's -1.
            val warningAtLeast = json.optInt("warning_at_least", DEFAULT.warningAtLeast)

            return WebViewFixConfig(versions, vendors, models, warningAtLeast)
        }

        val DEFAULT: WebViewFixConfig = WebViewFixConfig(emptySet(), emptySet(), emptySet(), -1)
    }
}

package com.vk.core.json

import android.os.Bundle
import com.vk.core.util.JSONSerialize
import org.json.JSONArray
import org.json.JSONObject

class JsonObj {
    private val json = JSONObject()

    operator fun <T : JSONSerialize> String.plusAssign(value: T?) {
        value?.let { json.put(this, it.toJSONObject()) }
    }

    /**
     * Null values are skipped, so the key stays absent instead of holding JSON null.
     */
    operator fun String.plusAssign(value: Any?) {
        if (value == null) return
        when (value) {
            is Map<*, *> -> json.put(this, JSONObject().also { jo ->
                value.mapKeys { (k, v) ->
                    jo.put(k as String, v)
                }
            })
            is Iterable<*> -> json.put(this, toJsonArray(value))
            is Bundle -> json.put(this, JSONObject().also { jo ->
                value.keySet().forEach { k -> jo.put(k, value.getString(k)) }
            })
            is JSONObject -> if (value.length() != 0) json.put(this, value)
            else -> json.put(this, value)
        }
    }

    operator fun String.plusAssign(value: Int?) {
        value?.let { json.put(this, it) }
    }

    operator fun String.plusAssign(value: Long?) {
        value?.let { json.put(this, it) }
    }

    operator fun String.plusAssign(value: Double?) {
        value?.let { json.put(this, it) }
    }

    operator fun String.plusAssign(value: Boolean?) {
        value?.let { json.put(this, it) }
    }

    /**
     * Returns the live object, not a copy; later += calls still change it.
     */
    fun build(): JSONObject = json

    companion object {
        private fun toJsonArray(iterable: Iterable<*>): JSONArray = JSONArray().also { ja ->
            iterable.forEach { item ->
                when (item) {
                    is JSONSerialize -> ja.put(item.toJSONObject())
                    is Iterable<*> -> ja.put(toJsonArray(item))
                    else -> ja.put(item)
                }
            }
        }
    }
}

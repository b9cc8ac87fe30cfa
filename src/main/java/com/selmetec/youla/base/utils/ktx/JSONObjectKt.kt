/*
 * JSONObject helpers for shallow copying and merging, for puts that skip null or blank values, and
 * for getters that return null when a key is absent or JSON null.
 */
@file:JvmName("JSONObjectKt")

package com.selmetec.youla.base.utils.ktx

import org.json.JSONException
import org.json.JSONObject

/**
 * Shallow copy: nested objects and arrays are shared with the original.
 */
fun JSONObject.copy(): JSONObject {
    val copy = JSONObject()
    keys().forEach { key ->
        copy.put(key, get(key))
    }
    return copy
}

fun JSONObject.add(from: JSONObject): JSONObject {
    from.keys().forEach {
        // When a key exists in both objects, the value from the other object overwrites this
        // one's.
        put(it, from[it])
    }
    return this
}

fun JSONObject?.doIfNonBlank(task: (JSONObject) -> Unit) {
    // An empty object counts as blank, so task runs only when there is at least one key.
    if (this == null || length() == 0) {
        return
    }
    task(this)
}

fun JSONObject.putIfNonNull(key: String, value: Int?): JSONObject = apply {
    value?.let { put(key, it) }
}

fun JSONObject.putIfNonNull(key: String, value: Boolean?): JSONObject = apply {
    value?.let { put(key, it) }
}

fun JSONObject.putIfNonNull(key: String, value: Long?): JSONObject = apply {
    value?.let { put(key, it) }
}

fun JSONObject.putIfNonBlank(key: String, value: String?): JSONObject = apply {
    if (!value.isNullOrBlank()) put(key, value)
}

fun JSONObject.putIfNonNull(key: String, value: Any?): JSONObject = apply {
    value?.let { put(key, it) }
}

fun JSONObject.getStringOrNull(name: String): String? = when {
    isNull(name) -> null
    else -> getString(name)
}

/**
 * A value that can't be coerced to Int, such as a non-numeric string, still throws JSONException.
 */
fun JSONObject.getIntOrNull(name: String): Int? = when {
    isNull(name) -> null
    else -> getInt(name)
}

fun JSONObject.getLongOrNull(name: String): Long? = when {
    isNull(name) -> null
    else -> getLong(name)
}

fun JSONObject.getBooleanCompat(name: String): Boolean? {
    if (isNull(name)) return null
    // Values may come as 0/1 numbers or as real booleans
    val intValue = try {
        getInt(name)
    } catch (e: JSONException) {
        null
    }
    intValue?.let {
        // Any number other than 1, such as 0 or 2, reads as false. getInt also coerces numeric
        // strings such as "1".
        return it == 1
    }
    // Reached when getInt failed, for example for true/false or "true"; any other value gives
    // null.
    return try {
        getBoolean(name)
    } catch (e: JSONException) {
        null
    }
}

@file:JvmName("JSONObjectKt")

package com.selmetec.youla.utils.ktx

import org.json.JSONObject

/**
 * Null, empty or whitespace-only values are not stored.
 */
fun JSONObject.putIfNonBlank(key: String, value: String?): JSONObject = apply {
	if (!value.isNullOrBlank()) put(key, value)
}

/**
 * Shallow copy: nested objects and arrays are shared with the source.
 */
fun JSONObject.copy(): JSONObject =
		JSONObject().apply {
			keys().forEach { key ->
				put(key, get(key))
			}
		}

/**
 * Mutates the receiver; for keys present in both, the value from from wins.
 */
fun JSONObject.add(from: JSONObject): JSONObject =
		apply {
			from.keys().forEach { key ->
				put(key, from.get(key))
			}
		}

/**
 * The task is skipped for a null or key-less object.
 */
inline fun JSONObject?.doIfNonBlank(task: JSONObject.() -> Unit) {
	if (this != null && length() != 0) task.invoke(this)
}

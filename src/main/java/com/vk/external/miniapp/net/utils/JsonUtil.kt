/*
 * Extension helpers for org.json that turn absent keys into null and map arrays into Kotlin lists;
 * the mapNotNull variants throw on non-object entries while parseList skips them.
 */
package com.vk.external.miniapp.net.utils

import org.json.JSONArray
import org.json.JSONObject

/**
 * Only a missing key gives null; a present value that is not a boolean still makes getBoolean
 * throw.
 */
fun JSONObject.getBooleanOrNull(name: String): Boolean? {
    return if (this.has(name)) {
        this.getBoolean(name)
    } else {
        null
    }
}

fun JSONObject.getStringOrNull(name: String): String? {
    return if (this.has(name)) {
        this.getString(name)
    } else {
        null
    }
}

inline fun <reified R> JSONArray.mapNotNullJsonObject(transform: (JSONObject) -> R?): List<R> {
    val array = ArrayList<R>(length())
    for (index in 0 until length()) {
        transform(getJSONObject(index))?.let {
            array.add(it)
        }
    }
    return array
}

internal inline fun <R, C : MutableCollection<in R>> JSONArray.mapNotNullJsonObjectTo(
    destination: C,
    transform: (JSONObject) -> R?
): C {
    for (index in 0 until length()) {
        transform(getJSONObject(index))?.let { item ->
            destination.add(item)
        }
    }

    return destination
}

/**
 * A null array gives null rather than an empty list, and a null result from parser is still added.
 */
internal fun <T> JSONArray?.parseList(
    parser: JSONObject.() -> T
): ArrayList<T>? {
    return this?.let {
        val array = ArrayList<T>(it.length())
        for (index in 0 until it.length()) {
            it.optJSONObject(index)?.let { item ->
                array.add(item.parser())
            }
        }

        array
    }
}

/**
 * Every element is kept through toString, so 5 becomes "5" and a JSON null becomes "null".
 */
internal fun JSONArray?.parseStringList(): ArrayList<String>? {
    return this?.let {
        val array = arrayListOf<String>()
        for (index in 0 until it.length()) {
            it.get(index)?.let { item ->
                array.add(item.toString())
            }
        }

        array
    }
}

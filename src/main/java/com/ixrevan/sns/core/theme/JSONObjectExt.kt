/*
 * Converts org.json trees into plain Kotlin maps and lists by recursing through nested JSONObject
 * and JSONArray values. Every other value, including JSONObject.NULL, is stored unchanged.
 */
package com.ixrevan.sns.core.theme

import org.json.JSONArray
import org.json.JSONObject

@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
private fun jsonArrayToList(jsonArray: JSONArray): List<Any?> {
    val list = mutableListOf<Any?>()
    // Walks indices in order, so the list keeps element positions; nested arrays recurse here and
    // nested objects go through toMap.
    for (index in 0 until jsonArray.length()) {
        var value = jsonArray.get(index)
        if (value is JSONArray) {
            value = jsonArrayToList(value)
        } else if (value is JSONObject) {
            value = value.toMap()
        }
        list.add(value)
    }
    return list
}

@Suppress("UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
fun JSONObject.toMap(): Map<String, Any?> {
    val map: MutableMap<String, Any?> = mutableMapOf()
    for (key in keys()) {
        var value = get(key)
        if (value is JSONArray) {
            value = jsonArrayToList(value)
        } else if (value is JSONObject) {
            value = value.toMap()
        }
        // mutableMapOf returns a LinkedHashMap, so entries keep the order in which keys() yielded
        // them.
        map[key] = value
    }
    return map
}

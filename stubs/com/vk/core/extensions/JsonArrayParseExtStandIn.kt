// Stand-in for the VK core library's JSONArray readers parseStringArray and parseIntList (com.vk.core.extensions, the maker's own SDK):
// the array's items as strings or as ints.
@file:JvmName("JsonArrayParseExtStandIn")

package com.vk.core.extensions

import org.json.JSONArray

/** Null for a missing array. */
fun JSONArray?.parseStringArray(): List<String>? = this?.let { array -> List(array.length()) { array.getString(it) } }

fun JSONArray.parseIntList(): List<Int> = List(length()) { getInt(it) }

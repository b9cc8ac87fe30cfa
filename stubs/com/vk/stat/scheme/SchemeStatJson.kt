// Stand-in for the maker's generated stat scheme writer com.vk.stat.scheme.SchemeStatJson: stat events as JSON text (plain Gson over the stand-in types).
package com.vk.stat.scheme

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser

object SchemeStatJson {

    private val gson: Gson by lazy { Gson() }

    fun toJson(event: Any): String = gson.toJson(event)

    /** Joins events already written as JSON into one JSON array. */
    fun toJsonArray(events: List<String>): String {
        val array = JsonArray()
        events.forEach { array.add(JsonParser.parseString(it)) }
        return array.toString()
    }
}

/*
 * Typed field readers over a Gson JsonObject. The get variants expect the field to be present. The
 * opt variants return null when the field is missing or JSON null. The object variants treat the
 * field's value as a string of JSON and decode it with the given Gson.
 */
package com.vk.stat.scheme

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * The same helpers stand public in JsonObjectExt.kt of this package; this file's copies are held in an
 * object so the two do not clash as overloads.
 */
private object SchemeStatKt {
/**
 * A missing field makes get return null, so each get variant throws instead of returning a
 * default.
 */
private fun JsonObject.getBoolean(name: String): Boolean = get(name).asBoolean

private fun JsonObject.getFloat(name: String): Float = get(name).asFloat

private fun JsonObject.getInt(name: String): Int = get(name).asInt

private fun JsonObject.getString(name: String): String = get(name).asString

private fun JsonObject.optBoolean(name: String): Boolean? =
    get(name)?.takeIf { !it.isJsonNull }?.asBoolean

private fun JsonObject.optFloat(name: String): Float? =
    get(name)?.takeIf { !it.isJsonNull }?.asFloat

private fun JsonObject.optInt(name: String): Int? =
    get(name)?.takeIf { !it.isJsonNull }?.asInt

private fun JsonObject.optString(name: String): String? =
    get(name)?.takeIf { !it.isJsonNull }?.asString

/**
 * T::class.java loses generic arguments, so a type like List<X> decodes without its element type.
 */
private inline fun <reified T> JsonObject.getObject(name: String, gson: Gson): T =
    gson.fromJson(get(name).asString, T::class.java)

private inline fun <reified T> JsonObject.optObject(name: String, gson: Gson): T? =
    get(name)?.takeIf { !it.isJsonNull }
        ?.let { gson.fromJson(it.asString, T::class.java) }

private inline fun <reified T> JsonObject.optParametrizedObject(name: String, gson: Gson): T? =
    get(name)?.takeIf { !it.isJsonNull }
        ?.let {
            // The anonymous TypeToken subclass keeps the full reified T, generic arguments
            // included, for Gson to decode.
            val typeToken = object : TypeToken<T>() {}.type
            gson.fromJson<T>(get(name).asString, typeToken)
        }
}

/*
 * Extension getters that read a named member of a Gson JsonObject as a typed value. The get
 * variants assume the member is present and not JSON null, and fail otherwise; the opt variants
 * return null for a missing or JSON-null member. The object getters expect the member to hold a
 * JSON string, and the passed Gson parses that string's text again, so nested objects arrive as
 * encoded text.
 */
package com.vk.stat.scheme

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

// region Required field getters
fun JsonObject.getBoolean(name: String): Boolean {
    // If the member is missing, get returns null and the conversion throws; an explicit JsonNull
    // also throws on conversion.
    return get(name).asBoolean
}

fun JsonObject.getByte(name: String): Byte {
    return get(name).asByte
}

fun JsonObject.getChar(name: String): Char {
    // asChar is the alias for Gson's asCharacter, declared further down.
    return get(name).asChar
}

fun JsonObject.getDouble(name: String): Double {
    return get(name).asDouble
}

fun JsonObject.getFloat(name: String): Float {
    return get(name).asFloat
}

fun JsonObject.getInt(name: String): Int {
    return get(name).asInt
}

fun JsonObject.getLong(name: String): Long {
    return get(name).asLong
}

fun JsonObject.getShort(name: String): Short {
    return get(name).asShort
}

fun JsonObject.getString(name: String): String {
    return get(name).asString
}
// endregion

// region Optional field getters
fun JsonObject.optBoolean(name: String): Boolean? {
    // takeIf maps an explicit JSON null to Kotlin null, so {"k":null} and {} both give null; a
    // value of the wrong kind still throws.
    return get(name)?.takeIf { !it.isJsonNull }?.asBoolean
}

fun JsonObject.optByte(name: String): Byte? {
    return get(name)?.takeIf { !it.isJsonNull }?.asByte
}

fun JsonObject.optChar(name: String): Char? {
    return get(name)?.takeIf { !it.isJsonNull }?.asChar
}

fun JsonObject.optDouble(name: String): Double? {
    return get(name)?.takeIf { !it.isJsonNull }?.asDouble
}

fun JsonObject.optFloat(name: String): Float? {
    return get(name)?.takeIf { !it.isJsonNull }?.asFloat
}

fun JsonObject.optInt(name: String): Int? {
    return get(name)?.takeIf { !it.isJsonNull }?.asInt
}

fun JsonObject.optLong(name: String): Long? {
    return get(name)?.takeIf { !it.isJsonNull }?.asLong
}

fun JsonObject.optShort(name: String): Short? {
    return get(name)?.takeIf { !it.isJsonNull }?.asShort
}

fun JsonObject.optString(name: String): String? {
    return get(name)?.takeIf { !it.isJsonNull }?.asString
}
// endregion

// region Optional object getter
inline fun <reified T> JsonObject.optObject(
    name: String,
    gson: Gson
): T? = get(name)?.takeIf { !it.isJsonNull }?.asString?.let { gson.fromJson(it, T::class.java) }
// endregion

// region Required object getter
inline fun <reified T> JsonObject.getObject(
    name: String,
    gson: Gson
): T = gson.fromJson(get(name).asString, T::class.java)
// endregion

val JsonElement.asChar: Char
    get() = asCharacter

// region Optional parametrized object getter
inline fun <reified T> JsonObject.optParametrizedObject(
    name: String,
    gson: Gson
): T? = get(name)?.takeIf { !it.isJsonNull }?.let {
    // Because T is reified, TypeToken keeps its type arguments, so a List<Foo> gets Foo items
    // rather than the raw maps that T::class.java would give.
    gson.fromJson(get(name).asString, object : TypeToken<T>() {}.type)
}

inline fun <reified T> JsonObject.getParametrizedObject(
    name: String,
    gson: Gson
): T = gson.fromJson(get(name).asString, object : TypeToken<T>() {}.type)
// endregion

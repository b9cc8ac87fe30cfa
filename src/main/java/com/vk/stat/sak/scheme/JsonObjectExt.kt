/*
 * Adds typed field readers to Gson's JsonObject. Each get-variant assumes the field exists and
 * fails when it is missing, because get returns null and the conversion call then throws. Each
 * opt-variant returns null for both an absent field and a JSON null. Type mismatches throw in both
 * variants.
 */
package com.vk.stat.sak.scheme

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/**
 * Gson returns the first character of the primitive's string form, so "abc" reads as 'a'.
 */
val JsonElement.asChar: Char get() = this.asCharacter

fun JsonObject.getString(name: String): String = this.get(name).asString

fun JsonObject.optString(name: String) =
    this.get(name)?.takeIf { !it.isJsonNull }?.asString

fun JsonObject.getInt(name: String) = this.get(name).asInt

fun JsonObject.optInt(name: String) =
    this.get(name)?.takeIf { !it.isJsonNull }?.asInt

fun JsonObject.getChar(name: String) = this.get(name).asChar

fun JsonObject.optChar(name: String) =
    this.get(name)?.takeIf { !it.isJsonNull }?.asChar

fun JsonObject.getByte(name: String) = this.get(name).asByte

fun JsonObject.optByte(name: String) =
    this.get(name)?.takeIf { !it.isJsonNull }?.asByte

fun JsonObject.getShort(name: String) = this.get(name).asShort

fun JsonObject.optShort(name: String) =
    this.get(name)?.takeIf { !it.isJsonNull }?.asShort

fun JsonObject.getBoolean(name: String) = this.get(name).asBoolean

fun JsonObject.optBoolean(name: String): Boolean? =
    this.get(name)?.takeIf { !it.isJsonNull }?.asBoolean

fun JsonObject.getLong(name: String) = this.get(name).asLong

fun JsonObject.optLong(name: String) =
    this.get(name)?.takeIf { !it.isJsonNull }?.asLong

fun JsonObject.getFloat(name: String) = this.get(name).asFloat

fun JsonObject.optFloat(name: String) =
    this.get(name)?.takeIf { !it.isJsonNull }?.asFloat

fun JsonObject.getDouble(name: String) = this.get(name).asDouble

fun JsonObject.optDouble(name: String) =
    this.get(name)?.takeIf { !it.isJsonNull }?.asDouble

/**
 * Expects the field to contain JSON text inside a string, which it parses a second time with the
 * supplied Gson. For example, a field holding "{\"a\":1}" becomes a T with a set to 1.
 */
@PublishedApi
internal inline fun <reified T> JsonObject.getObject(name: String, gson: Gson) =
    gson.fromJson<T>(this.get(name).asString, T::class.java)

@PublishedApi
internal inline fun <reified T> JsonObject.optObject(name: String, gson: Gson) =
    this.get(name)?.takeIf { !it.isJsonNull }
        ?.let { gson.fromJson<T>(it.asString, T::class.java) }

/**
 * The anonymous TypeToken keeps generic arguments such as List<String> that T::class.java would
 * erase; reified T makes this possible at each call site.
 */
@PublishedApi
internal inline fun <reified T> JsonObject.getParametrizedObject(name: String, gson: Gson) =
    gson.fromJson<T>(
        this.get(name).asString,
        object : TypeToken<T>() {}.type
    )

/**
 * Same double parsing as getParametrizedObject, but it yields null when the field is absent or
 * JSON null.
 */
@PublishedApi
internal inline fun <reified T> JsonObject.optParametrizedObject(
    name: String,
    gson: Gson
) = this.get(name)?.takeIf { !it.isJsonNull }
    ?.let {
        gson.fromJson<T>(
            this.get(name).asString,
            object : TypeToken<T>() {}.type
        )
    }

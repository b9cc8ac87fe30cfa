/*
 * Kotlin extension helpers read typed values out of org.json objects and arrays without repeating
 * index loops or has-checks. The object getters come in pairs: one returns null when the key is
 * absent and the other returns a caller default. The array helpers walk indices 0 until length()
 * in order and either hand each typed element to a callback, copy elements into a new list or
 * primitive array, or map them into a new or caller-supplied collection. The remaining functions
 * convert objects to Kotlin maps, merge one object into another and parse text leniently.
 */
package com.vk.core.extensions

import org.json.JSONArray
import org.json.JSONObject

/**
 * Copies the key names into a new HashSet, so later changes to the object do not show up in the
 * returned set, and iteration order is not kept.
 */
inline fun JSONObject.keysSet(): Set<String> {
    return keys().asSequence().toHashSet()
}

/**
 * A null array is treated as empty. Each element is read as an int and its low 8 bits are kept, so
 * 200 becomes byte -56 and 300 becomes 300 and 0xFF = 44.
 */
inline fun JSONArray?.forEachByteIndexed(action: (index: Int, value: Byte) -> Unit) {
    if (this == null) return
    for (i in 0 until length()) {
        val bytePart = getInt(i).and(0xFF)
        action(i, bytePart.toByte())
    }
}

/**
 * has() is true for a key stored as JSON null, so such a key does not take the null or default
 * branch, and the typed getter then throws JSONException.
 */
inline fun JSONObject.getBooleanOrNull(name: String) = if (has(name)) getBoolean(name) else null

inline fun JSONObject.getBoolean(name: String, defValue: Boolean) = if (has(name)) getBoolean(name) else defValue

inline fun JSONObject.getDoubleOrNull(name: String) = if (has(name)) getDouble(name) else null

/**
 * Reads a double and narrows it, so values beyond Float range become infinity and precision drops
 * past about seven digits.
 */
inline fun JSONObject.getFloatOrNull(name: String) = if (has(name)) getDouble(name).toFloat() else null

inline fun JSONObject.getDouble(name: String, defValue: Double) = if (has(name)) getDouble(name) else defValue

inline fun JSONObject.getIntOrNull(name: String) = if (has(name)) getInt(name) else null

inline fun JSONObject.getInt(name: String, defValue: Int) = if (has(name)) getInt(name) else defValue

inline fun JSONObject.getLongOrNull(name: String) = if (has(name)) getLong(name) else null

inline fun JSONObject.getLong(name: String, defValue: Long) = if (has(name)) getLong(name) else defValue

inline fun JSONObject.getStringOrNull(name: String) = if (has(name)) getString(name) else null

inline fun JSONObject.getString(name: String, defValue: String) = if (has(name)) getString(name) else defValue

/**
 * isNull() covers both a missing key and a JSON null value, so optString is only reached for a
 * present, non-null value.
 */
inline fun JSONObject.getOptStringOrNull(name: String) = if (isNull(name)) null else optString(name)

/**
 * Like the other forEach helpers, this returns at once for a null array and stops with the
 * getter's JSONException at the first element of the wrong type.
 */
inline fun JSONArray?.forEachString(action: (String) -> Unit) {
    if (this == null) return
    for (i in 0 until length()) {
        action(getString(i))
    }
}

inline fun JSONArray?.forEachLong(action: (Long) -> Unit) {
    if (this == null) return
    for (i in 0 until length()) {
        action(getLong(i))
    }
}

inline fun JSONArray?.forEachInt(action: (Int) -> Unit) {
    if (this == null) return
    for (i in 0 until length()) {
        action(getInt(i))
    }
}

inline fun JSONArray?.forEachJsonArray(action: (JSONArray) -> Unit) {
    if (this == null) return
    for (i in 0 until length()) {
        action(getJSONArray(i))
    }
}

inline fun JSONArray?.forEachJsonObject(action: (JSONObject) -> Unit) {
    if (this == null) return
    for (i in 0 until length()) {
        action(getJSONObject(i))
    }
}

/**
 * The list is presized to length(), and elements keep their array order.
 */
inline fun JSONArray.toStringList(): List<String> {
    val result = ArrayList<String>(length())
    for (i in 0 until length()) {
        result.add(getString(i))
    }
    return result
}

inline fun JSONArray.toIntList(): List<Int> {
    val result = ArrayList<Int>(length())
    for (i in 0 until length()) {
        result.add(getInt(i))
    }
    return result
}

inline fun JSONArray.toIntArray(): IntArray {
    val result = IntArray(length())
    for (i in 0 until length()) {
        result[i] = getInt(i)
    }
    return result
}

inline fun JSONArray.toLongList(): List<Long> {
    val result = ArrayList<Long>(length())
    for (i in 0 until length()) {
        result.add(getLong(i))
    }
    return result
}

inline fun JSONArray.toDoubleList(): List<Double> {
    val result = ArrayList<Double>(length())
    for (i in 0 until length()) {
        result.add(getDouble(i))
    }
    return result
}

inline fun JSONArray.toFloatList(): List<Float> {
    val result = ArrayList<Float>(length())
    for (i in 0 until length()) {
        result.add(getDouble(i).toFloat())
    }
    return result
}

/**
 * Keeps the low 8 bits of each int, as forEachByteIndexed does, so out-of-range values wrap
 * instead of failing.
 */
inline fun JSONArray.toByteArray(): ByteArray {
    val result = ByteArray(length())
    for (i in 0 until length()) {
        val int = getInt(i)
        result[i] = int.and(0xFF).toByte()
    }
    return result
}

inline fun JSONArray.toLongArray(): LongArray {
    val result = LongArray(length())
    for (i in 0 until length()) {
        result[i] = getLong(i)
    }
    return result
}

inline fun JSONArray.toDoubleArray(): DoubleArray {
    val result = DoubleArray(length())
    for (i in 0 until length()) {
        result[i] = getDouble(i)
    }
    return result
}

inline fun <R> JSONArray.mapInt(transform: (Int) -> R): List<R> {
    val result = ArrayList<R>(length())
    for (ix in 0 until length()) {
        result.add(transform(getInt(ix)))
    }
    return result
}

/**
 * Appends to destination without clearing it and returns the same instance, so calls can chain or
 * fill one collection from several arrays.
 */
inline fun <R, C : MutableCollection<in R>> JSONArray.mapIntTo(destination: C, transform: (Int) -> R): C {
    for (ix in 0 until length()) {
        destination.add(transform(getInt(ix)))
    }
    return destination
}

inline fun <R> JSONArray.mapLong(transform: (Long) -> R): List<R> {
    val result = ArrayList<R>(length())
    for (ix in 0 until length()) {
        result.add(transform(getLong(ix)))
    }
    return result
}

inline fun <R, C : MutableCollection<in R>> JSONArray.mapLongTo(destination: C, transform: (Long) -> R): C {
    for (ix in 0 until length()) {
        destination.add(transform(getLong(ix)))
    }
    return destination
}

inline fun <R> JSONArray.mapString(transform: (String) -> R): List<R> {
    val result = ArrayList<R>(length())
    for (ix in 0 until length()) {
        result.add(transform(getString(ix)))
    }
    return result
}

inline fun <R, C : MutableCollection<in R>> JSONArray.mapStringTo(destination: C, transform: (String) -> R): C {
    for (ix in 0 until length()) {
        destination.add(transform(getString(ix)))
    }
    return destination
}

inline fun <R> JSONArray.mapFloat(transform: (Float) -> R): List<R> {
    val result = ArrayList<R>(length())
    for (ix in 0 until length()) {
        result.add(transform(getDouble(ix).toFloat()))
    }
    return result
}

inline fun <R, C : MutableCollection<in R>> JSONArray.mapFloatTo(destination: C, transform: (Float) -> R): C {
    for (ix in 0 until length()) {
        destination.add(transform(getDouble(ix).toFloat()))
    }
    return destination
}

inline fun <R> JSONArray.mapJsonObject(transform: (JSONObject) -> R): List<R> {
    val result = ArrayList<R>(length())
    for (ix in 0 until length()) {
        result.add(transform(getJSONObject(ix)))
    }
    return result
}

/**
 * Elements whose transform returns null are dropped, so the result can be shorter than the array.
 */
inline fun <R : Any> JSONArray.mapNotNullJsonObject(transform: (JSONObject) -> R?): List<R> {
    val result = ArrayList<R>(length())
    for (ix in 0 until length()) {
        val e = transform(getJSONObject(ix))
        if (e != null) {
            result.add(e)
        }
    }
    return result
}

/**
 * Despite the name, null results from transform are skipped here, as in mapNotNullJsonObject.
 */
inline fun <R> JSONArray.mapJsonArray(transform: (JSONArray) -> R?): List<R> {
    val result = ArrayList<R>(length())
    for (ix in 0 until length()) {
        val e = transform(getJSONArray(ix))
        if (e != null) {
            result.add(e)
        }
    }
    return result
}

inline fun <R, C : MutableCollection<in R>> JSONArray.mapJsonArrayTo(destination: C, transform: (JSONArray) -> R?): C {
    for (ix in 0 until length()) {
        val e = transform(getJSONArray(ix))
        if (e != null) {
            destination.add(e)
        }
    }
    return destination
}

inline fun <R : Any, C : MutableCollection<in R>> JSONArray.mapNotNullJsonObjectTo(
        destination: C,
        transform: (JSONObject) -> R?
): C {
    for (ix in 0 until length()) {
        val e = transform(getJSONObject(ix))
        if (e != null) {
            destination.add(e)
        }
    }
    return destination
}

inline fun <R, C : MutableCollection<in R>> JSONArray.mapJsonObjectTo(destination: C, transform: (JSONObject) -> R): C {
    for (ix in 0 until length()) {
        destination.add(transform(getJSONObject(ix)))
    }
    return destination
}

/**
 * Scans in index order and returns the first matching object; an element that is not an object
 * throws before any later match is reached.
 */
inline fun JSONArray.firstOrNull(predicate: (JSONObject) -> Boolean): JSONObject? {
    for (ix in 0 until length()) {
        val e = getJSONObject(ix)
        if (predicate(e)) {
            return e
        }
    }
    return null
}

/**
 * Collects the arrays built per object into one JSONArray of arrays, skipping objects whose
 * transform returns null.
 */
inline fun JSONArray.mapNotNullArrays(transform: (JSONObject) -> JSONArray?): JSONArray {
    val result = JSONArray()
    for (ix in 0 until length()) {
        val e = transform(getJSONObject(ix))
        if (e != null) {
            result.put(e)
        }
    }
    return result
}

/**
 * Every element must be an array of objects; their objects are appended in order into one flat
 * array, so [[a,b],[c]] becomes [a,b,c].
 */
inline fun JSONArray.flatten(): JSONArray {
    val result = JSONArray()
    for (ix in 0 until length()) {
        getJSONArray(ix)?.let { array ->
            for (aix in 0 until array.length()) {
                result.put(array.getJSONObject(aix))
            }
        }
    }
    return result
}

// Entries whose key or value fails to parse, or parses to null, are skipped.
inline fun <T, R> JSONObject.toMap(keyParser: (String) -> T?, valueParser: (Any) -> R?): MutableMap<T, R> {
    // A HashMap keeps no key order, and when two JSON keys parse to the same key, the one iterated
    // later wins.
    val result = HashMap<T, R>()
    val keys = keys()
    for (key in keys) {
        var resultKey: T? = null
        var resultValue: R? = null
        // Both parsers are guarded separately, so a failing key parser still lets the value parser
        // run, but the entry is dropped either way.
        try { resultKey = keyParser(key) } catch (_: Throwable) { }
        try { resultValue = valueParser(get(key)) } catch (_: Throwable) { }
        if (resultKey != null && resultValue != null) {
            result[resultKey] = resultValue
        }
    }
    return result
}

/**
 * A LinkedHashMap keeps the order in which keys() yields the keys, unlike toMap below.
 */
fun JSONObject.toLinkedHashMap(): LinkedHashMap<String, Any> {
    val map = LinkedHashMap<String, Any>()
    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        // Values are taken as stored, so nested objects and arrays stay JSONObject and JSONArray
        // rather than becoming maps and lists.
        val value = get(key)
        map[key] = value
    }
    return map
}

fun JSONObject.toMap(): Map<String, Any> {
    val map = HashMap<String, Any>()
    val keys = keys()
    while (keys.hasNext()) {
        val key = keys.next()
        val value = get(key)
        map[key] = value
    }
    return map
}

/**
 * Only the top level is converted; nested containers stay org.json types.
 */
fun JSONArray.toList(): List<Any?> {
    val list = ArrayList<Any?>(length())
    for (i in 0 until length()) {
        list.add(get(i))
    }
    return list
}

/**
 * Copies every key of the argument into this object and overwrites existing keys; nested objects
 * are put whole, not merged key by key.
 */
fun JSONObject.merge(jsonObject: JSONObject) {
    val keys = jsonObject.keys()
    while (keys.hasNext()) {
        val key = keys.next()
        val value = jsonObject.get(key)
        put(key, value)
    }
}

/** This text parsed as a JSON object, or null when it is null or no JSON object. */
fun String?.toJsonSafe(): JSONObject? =
    this?.let { text -> try { JSONObject(text) } catch (e: org.json.JSONException) { null } }

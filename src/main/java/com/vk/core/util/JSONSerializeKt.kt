@file:JvmName("JSONSerializeKt")

package com.vk.core.util

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Converts a collection of objects to JSONArray.
 *
 * If an object of the collection implements JSONSerialize interface then the object will be converted to JSONObject.
 * Otherwise, the function will call the put method for JSONArray.
 *
 * @see [JSONArray.put]
 * @see [JSONSerialize]
 */
fun <T> Collection<T>.toJSONArray(): JSONArray {
  val jsonArray = JSONArray()
  for (item in this) {
    // JSONSerialize items are converted first; any other item, null included, goes to
    // JSONArray.put unchanged.
    when (item) {
      is JSONSerialize -> {
        jsonArray.put(item.toJSONObject())
      }
      else -> {
        jsonArray.put(item)
      }
    }
  }
  return jsonArray
}
/**
 * Converts a collection of objects to JSONArray.
 *
 * Each object of the collection is converted to JSONObject by [transform].
 *
 * @see [JSONArray.put]
 */
inline fun <T> Collection<T>.toJSONArray(transform: T.() -> JSONObject?): JSONArray {
  val jsonArray = JSONArray()
  for (item in this) {
    // A null result from transform is still passed to put.
    jsonArray.put(transform(item))
  }
  return jsonArray
}

/**
 * Reads every item of the array as a string.
 */
@Throws(JSONException::class)
internal fun JSONArray.toStringList(): List<String> {
  val list = ArrayList<String>(length())
  for (i in 0 until length()) {
    // getString throws JSONException for a null entry and turns non-string values into text, e.g.
    // 5 becomes "5".
    list.add(getString(i))
  }
  return list
}

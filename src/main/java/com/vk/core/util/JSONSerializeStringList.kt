package com.vk.core.util

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * List that helps us handle json lists of the string.
 * For example, if server sends us a json:
 * ```javascript
 * {
 *  "items": [
 *    "val_one",
 *    "val_two",
 *    ...
 *  ]
 * }
 * ```
 * A plain string list can be read as well.
 *
 * If you want handle another list when each item of list is just JSONObject that implements JSONSerialize then don't use this class.
 * Use a customized class.
 *
 */
class JSONSerializeStringList() : ArrayList<String>(), JSONSerialize {
  /**
   * These overrides only delegate to ArrayList and change no behaviour.
   */
  override val size: Int
    get() = super.size

  override fun contains(element: String): Boolean {
    return super.contains(element)
  }

  override fun indexOf(element: String): Int {
    return super.indexOf(element)
  }

  override fun lastIndexOf(element: String): Int {
    return super.lastIndexOf(element)
  }

  override fun remove(element: String): Boolean {
    return super.remove(element)
  }

  override fun removeAt(index: Int): String {
    return super.removeAt(index)
  }

  /**
   * Build an item list from json.
   */
  @Throws(JSONException::class)
  constructor(json: JSONObject) : this() {
    // Throws JSONException if "items" is absent or not an array, or an entry is null.
    val items = json.getJSONArray("items").toStringList()
    addAll(items)
  }

  /**
   * Build an item list from json.
   */
  @Throws(JSONException::class)
  constructor(jsonArray: JSONArray) : this() {
    val items = jsonArray.toStringList()
    addAll(items)
  }

  override fun toJSONObject(): JSONObject {
    // The output matches what the JSONObject constructor reads, e.g. ["a"] becomes
    // {"items":["a"]}.
    return JSONObject().apply { put("items", toJSONArray()) }
  }
}

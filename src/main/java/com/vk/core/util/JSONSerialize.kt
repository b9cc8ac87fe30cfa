package com.vk.core.util

import org.json.JSONObject

/**
 * Interface to support some class can support serializable to [JSONObject]. Another meaning is that some object can be written to json filed.
 *
 * Class that implements this interface can convert object to [JSONObject].
 *
 */
interface JSONSerialize {
  /**
   * Returns the object as a JSONObject; Collection.toJSONArray() uses this for items that
   * implement this interface.
   */
  fun toJSONObject(): JSONObject
}

/*
 * Holds one page of products from a JSON response: "data" must be an array, while a missing "meta"
 * yields null.
 */
package com.selmetec.youla.feed.impl

import org.json.JSONArray
import org.json.JSONObject

class ProductPageJsonResult(
    val products: JSONArray,
    val meta: JSONObject?
) {

    constructor(obj: JSONObject) : this(
        products = obj.getJSONArray("data"),
        meta = obj.optJSONObject("meta")
    )
}

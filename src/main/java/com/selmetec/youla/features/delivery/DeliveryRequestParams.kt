/*
 * Holds the enabled flag and optional parcel sizes for a delivery update, and turns them into the
 * request's JSON body.
 */
package com.selmetec.youla.features.delivery

import org.json.JSONObject

class DeliveryRequestParams(
    val isEnabled: Boolean,
    private val width: Int? = null,
    private val height: Int? = null,
    private val depth: Int? = null
) {

    fun toJson(): JSONObject {
        val jsonObject = JSONObject()

        jsonObject.put(KEY_IS_ENABLED, isEnabled)
        // putOpt skips null values, so with no sizes the body is just {"is_enabled": true} or
        // {"is_enabled": false}.
        jsonObject.putOpt(KEY_WIDTH, width)
        jsonObject.putOpt(KEY_HEIGHT, height)
        jsonObject.putOpt(KEY_DEPTH, depth)

        return jsonObject
    }

    companion object {
        const val KEY_IS_ENABLED = "is_enabled"
        const val KEY_WIDTH = "width"
        const val KEY_HEIGHT = "height"
        const val KEY_DEPTH = "depth"
    }
}

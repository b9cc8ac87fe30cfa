/*
 * Holds a delivery toggle and optional dimensions for a product; toJson always writes is_enabled,
 * while putOpt drops each null dimension, so only the dimensions that are set get sent.
 */
package com.selmetec.youla.delivery.models

import org.json.JSONObject

class DeliveryRequestParams(
        private val isEnabled: Boolean,
        private val width: Int? = null,
        private val height: Int? = null,
        private val depth: Int? = null) {

    fun toJson(): JSONObject = JSONObject()
            .put("is_enabled", isEnabled)
            .putOpt("width", width)
            .putOpt("height", height)
            .putOpt("depth", depth)
}

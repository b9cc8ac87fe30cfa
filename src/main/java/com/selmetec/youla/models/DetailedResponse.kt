/*
 * Plain value pairing a JSONObject payload with a detail text.
 */
package com.selmetec.youla.models

import org.json.JSONObject

data class DetailedResponse(
    val data: JSONObject,
    val detail: String,
)

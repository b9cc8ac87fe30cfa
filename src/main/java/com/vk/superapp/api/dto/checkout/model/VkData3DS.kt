/*
 * Holds 3-D Secure MD, PaReq and TermUrl values parsed from JSON.
 */
package com.vk.superapp.api.dto.checkout.model

import org.json.JSONObject

data class VkData3DS(
    val md: String,
    val paReq: String,
    val termUrl: String
) {

    /**
     * Missing keys become empty strings through optString.
     */
    constructor(jo: JSONObject) : this(
        jo.optString("MD"),
        jo.optString("PaReq"),
        jo.optString("TermUrl")
    )

}

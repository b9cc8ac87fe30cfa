/*
 * Gson model of the send-request response; popup is null when the response contains no popup
 * object.
 */
package com.selmetec.youla.features.service_request.domain

import com.google.gson.annotations.SerializedName

class ServiceRequestPopupDto (
    @SerializedName("popup") val popup: Popup?
) {

    class Popup (
        @SerializedName("text") val text: String
    )
}

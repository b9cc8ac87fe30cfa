/*
 * Gson model of the create-response reply, in which the popup with its text may be absent.
 */
package com.selmetec.youla.service_request.domain

import com.google.gson.annotations.SerializedName

class ServiceRequestPopupDto(
    @field:SerializedName("popup") val popup: Popup?) {

    class Popup(@field:SerializedName("text") val text: String)
}

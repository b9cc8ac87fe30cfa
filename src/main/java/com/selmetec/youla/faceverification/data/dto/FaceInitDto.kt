/*
 * Gson-mapped init response holding a token and a flow, both defaulting to empty strings.
 */
package com.selmetec.youla.faceverification.data.dto

import com.google.gson.annotations.SerializedName

class FaceInitDto {
    @SerializedName("token")
    var token: String = ""

    @SerializedName("flow")
    var flow: String = ""
}

/*
 * Gson-serialised report of a client-side liveness failure; every field is nullable and defaults
 * to null, so any of them may be absent.
 */
package com.ixrevan.sns.prooface.data

import com.google.gson.annotations.SerializedName

class LivenessClientError(
    /**
     * Error name.
     */
    @SerializedName("clientErrorName")
    val clientErrorName: String? = null,

    /**
     * Error message.
     */
    @SerializedName("clientErrorMessage")
    val clientErrorMessage: String? = null,

    @SerializedName("videoDevices")
    val videoDevices: List<VideoDevice>? = null
) {
    class VideoDevice(
        @SerializedName("label")
        val label: String? = null
    )
}

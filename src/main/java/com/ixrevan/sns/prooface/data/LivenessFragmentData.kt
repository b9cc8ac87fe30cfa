/*
 * Gson wrapper around one liveness fragment's nullable payload string.
 */
package com.ixrevan.sns.prooface.data

import com.google.gson.annotations.SerializedName

class LivenessFragmentData(
    @SerializedName("payload")
    val payload: String? = null
)

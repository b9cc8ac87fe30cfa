/*
 * Gson envelope for liveness messages: `type` names the step and, in the builders shown, only the
 * matching optional section is filled while the rest stay null.
 */
package com.ixrevan.sns.prooface.data

import com.google.gson.annotations.SerializedName

open class LivenessRequest(
    @SerializedName("type")
    val type: String?,

    @SerializedName("startLivenessSession")
    val startLivenessSession: LivenessSessionStart? = null,

    @SerializedName("livenessFragment")
    val livenessFragment: LivenessFragmentData? = null,

    @SerializedName("livenessClientError")
    val livenessClientError: LivenessClientError? = null,

    /**
     * Value is null by default.
     */
    @SerializedName("payload")
    val payload: SessionPayload? = null
)

// Stand-in for the verification SDK copy's missing result of a face liveness check.
package com.ixrevan.sns.core.data.model

/** How a liveness check ended: a plain face detection, or a face check for a flow action. */
sealed class SNSLivenessResult {
    class FaceDetection(val reason: SNSLivenessReason) : SNSLivenessResult()
    class FaceAuth(
        val actionId: String,
        val actionType: String?,
        val reason: SNSLivenessReason,
        val reasonDetails: String?,
    ) : SNSLivenessResult()
}

// Stand-in for the verification SDK copy's missing reasons a face liveness check ends for.
package com.ixrevan.sns.core.data.model

sealed class SNSLivenessReason {
    object UserCancelled : SNSLivenessReason()
    object CancelledByHostApplication : SNSLivenessReason()
    class NetworkError(val exception: Exception) : SNSLivenessReason()
    class InitializationError(val exception: Exception) : SNSLivenessReason()

    override fun toString(): String = javaClass.simpleName
}

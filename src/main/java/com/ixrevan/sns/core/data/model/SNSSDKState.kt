/*
 * Models the applicant's status as a sealed hierarchy: singleton objects for plain states, Failed
 * subclasses carrying an optional exception, and ActionCompleted holding the id, type, details and
 * data of a finished one-off action.
 */
package com.ixrevan.sns.core.data.model

/**
 * Where the applicant's verification stands.
 */
sealed class SNSSDKState {

    object Ready : SNSSDKState()

    sealed class Failed(open val exception: Exception?) : SNSSDKState() {
        class Unauthorized(override val exception: Exception?) : Failed(exception)
        class Unknown(override val exception: Exception?) : Failed(exception)
    }

    object Initial : SNSSDKState()

    object Incomplete : SNSSDKState()

    object Pending : SNSSDKState()

    object FinallyRejected : SNSSDKState()

    object TemporarilyDeclined : SNSSDKState()

    object Approved : SNSSDKState()

    class ActionCompleted(
        val actionId: String,
        val type: FlowActionType,
        val reasonDetails: String?,
        val data: Map<String, Any?>
    ) : SNSSDKState()

    /**
     * Prints only the simple class name, e.g. Ready or Unauthorized, so ActionCompleted shows none
     * of its fields.
     */
    override fun toString(): String = javaClass.simpleName
}

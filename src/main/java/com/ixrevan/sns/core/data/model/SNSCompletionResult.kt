/*
 * Models the two ways the flow can end: a success with no data, or an abnormal end with an
 * optional exception.
 */
package com.ixrevan.sns.core.data.model

/**
 * How the verification flow ended.
 */
sealed class SNSCompletionResult {

    class SuccessTermination : SNSCompletionResult() {
        override fun toString(): String = "SuccessTermination"
    }

    class AbnormalTermination(val exception: Exception? = null) : SNSCompletionResult() {
        override fun toString(): String = "AbnormalTermination($exception)"
    }
}

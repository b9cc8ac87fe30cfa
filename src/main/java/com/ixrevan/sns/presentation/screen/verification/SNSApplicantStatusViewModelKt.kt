/*
 * Maps a document to a step state. A document that is not submitted is INIT. Once it is submitted,
 * a Red or Green review answer comes first, then the rejected and approved flags, and otherwise it
 * is PENDING.
 */
package com.ixrevan.sns.presentation.screen.verification

import com.ixrevan.sns.core.data.model.Document
import com.ixrevan.sns.core.data.model.ReviewAnswerType
import com.ixrevan.sns.core.widget.SNSStepState

internal fun Document.resolveStepState(): SNSStepState {
    return if (!isSubmitted) {
        SNSStepState.INIT
    } else {
        when {
            review?.answer == ReviewAnswerType.Red -> SNSStepState.REJECTED
            review?.answer == ReviewAnswerType.Green -> SNSStepState.APPROVED
            isRejected -> SNSStepState.REJECTED
            isApproved -> SNSStepState.APPROVED
            isSubmitted -> SNSStepState.PENDING
            isReviewing -> SNSStepState.PENDING
            else -> SNSStepState.INIT
        }
    }
}

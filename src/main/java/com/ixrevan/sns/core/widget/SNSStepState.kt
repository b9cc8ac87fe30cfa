package com.ixrevan.sns.core.widget

import android.view.View

/**
 * The state a step, document or field shows: not started, sent and waiting, accepted or rejected.
 */
enum class SNSStepState {
    INIT, PENDING, APPROVED, REJECTED
}

/**
 * A view that draws the state itself (step rows, field layouts).
 */
interface SNSStepStateView {
    var snsStepState: SNSStepState
}

/**
 * Shows [state] on the view: a [SNSStepStateView] takes it as is; any other view marks a rejection
 * as activated and an approval as selected, for its state-list drawables.
 */
fun View.setSnsStepState(state: SNSStepState) {
    if (this is SNSStepStateView) {
        snsStepState = state
    } else {
        isActivated = state == SNSStepState.REJECTED
        isSelected = state == SNSStepState.APPROVED
    }
    refreshDrawableState()
}

/*
 * One-off events that the create screen's view model posts: a confirm-exit popup, a start or end
 * time picker, a multi-select bottom sheet and a save failure message.
 */
package com.selmetec.youla.autoanswers.ui.createscreen

import com.selmetec.youla.autoanswers.ui.selectfields.CreateAutoAnswerSelectFieldsBundle
import com.selmetec.youla.presentation.events.ServiceEvent

sealed class CreateAutoAnswerServiceEvent : ServiceEvent {

    class ShowConfirmExitPopup : CreateAutoAnswerServiceEvent()
    sealed class TimeDialog(): CreateAutoAnswerServiceEvent() {
        class ShowForStart(): TimeDialog()
        class ShowForEnd(): TimeDialog()
    }
    /**
     * resultKey is also the bundle key that the picked positions come back under, and
     * itemsSelected holds positions into items.
     */
    class ShowMultiSelectBottomSheet(
        val title: String,
        val resultKey: String,
        val items: List<CreateAutoAnswerSelectFieldsBundle.Item>,
        val itemsSelected: Set<Int>
    ) : CreateAutoAnswerServiceEvent()

    class ShowSavedFailedError(val message: String) : CreateAutoAnswerServiceEvent()
}

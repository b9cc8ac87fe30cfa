/*
 * Side-effect events for the auto-answer screens. They deliver a result bundle under a request
 * key, or show an item's action sheet or delete popup.
 */
package com.selmetec.youla.autoanswers.ui

import android.os.Bundle
import com.selmetec.youla.presentation.events.ServiceEvent

sealed class AutoAnswersServiceEvent : ServiceEvent {

    class SendResult(
        val requestKey: String,
        val bundle: Bundle
    ) : AutoAnswersServiceEvent()

    /**
     * The position defaults to -1 when none is given.
     */
    class ShowActionSheet(val itemPosition: Int = -1) : AutoAnswersServiceEvent()

    class ShowDeletePopup(val itemPosition: Int) : AutoAnswersServiceEvent()
}

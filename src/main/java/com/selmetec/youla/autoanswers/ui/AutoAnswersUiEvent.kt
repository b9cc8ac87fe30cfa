/*
 * UI events sent by the auto-answer screens: initialisation with the create-screen argument,
 * returned results, action-sheet choices, text input and clicks. Events with a position carry the
 * index of the list item they refer to. TimeSet splits into Start and End so that a picked time
 * goes to the matching bound.
 */
package com.selmetec.youla.autoanswers.ui

import android.os.Bundle
import com.selmetec.youla.autoanswers.ui.createscreen.CreateAutoAnswerParcelable
import com.selmetec.youla.presentation.events.UIEvent

sealed class AutoAnswersUiEvent : UIEvent {

    class Init(val arg: CreateAutoAnswerParcelable) : AutoAnswersUiEvent()

    class ReturnResult(val bundle: Bundle) : AutoAnswersUiEvent()

    sealed class ActionSheet : AutoAnswersUiEvent() {

        class Edit(val position: Int) : ActionSheet()

        class Delete(val position: Int) : ActionSheet()

        class Duplicate(val position: Int) : ActionSheet()
    }

    sealed class Input : AutoAnswersUiEvent() {

        class RecyclerViewItemTextChange(val text: String) : Input()
    }

    sealed class Click : AutoAnswersUiEvent() {

        class Save : Click()

        class Apply : Click()

        class Delete(val itemPosition: Int) : Click()

        class Exit : Click()

        class MenuMore : Click()

        class RecyclerViewItem(val position: Int) : Click()

        class RecyclerViewItemMore(val position: Int) : Click()

        class RecyclerViewItemTimeStart : Click()

        class RecyclerViewItemTimeEnd : Click()

        /**
         * Hour and minute live on the base class, so a handler can read them without checking
         * which subtype it got.
         */
        sealed class TimeSet(val hour: Int, val minute: Int) : Click() {

            class Start(hour: Int, minute: Int) : TimeSet(hour, minute)

            class End(hour: Int, minute: Int) : TimeSet(hour, minute)
        }
    }
}

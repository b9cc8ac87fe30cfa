/*
 * Events the add-location screen raises from its views: tooltip dismissal, text edits and clicks,
 * with the clicks grouped under their own sealed subtype.
 */
package com.selmetec.youla.choose_location.presentation.add_location.event

import android.text.Editable
import com.selmetec.youla.presentation.events.UIEvent

sealed class AddLocationUiEvent : UIEvent {

    class TooltipDismissed : AddLocationUiEvent()

    /**
     * The editable may be null, so handlers must allow for a missing value.
     */
    class AfterTextChange(val editable: Editable?) : AddLocationUiEvent()

    sealed class Click : AddLocationUiEvent() {
        class SearchClick : Click()

        class ApplyBtnClick : Click()
    }

}

/*
 * Closed set of service events, most of which describe one UI side effect such as a toast, dialog,
 * bottom sheet or progress state, while Base carries only an int id taken from the companion's
 * counter.
 */
package com.selmetec.youla.models

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetItem
import com.selmetec.youla.models.events.BaseUiEvent

sealed class YServiceEvent : ServiceEvent {
    class SlideUp : YServiceEvent()
    class HideKeyboard : YServiceEvent()
    class ShowToast(val text : String) : YServiceEvent()
    class Error(val throwable: Throwable) : YServiceEvent()
    class Progress(val isShown: Boolean) : YServiceEvent()
    /**
     * If the click events are left out, they default to the BaseUiEvent dialog clicks.
     */
    class ShowAlertDialog(val title : String?, val message : String?, val postitiveText : String?, val negativeText : String?,
                          val positiveUIEvent : UIEvent? = BaseUiEvent.DialogPositiveClick(), val negativeUIEvent : UIEvent? = BaseUiEvent.DialogNegativeClick())
        : YServiceEvent()
    class ShowActionsBottomSheet(val title : String?, val description : String?, val list : List<ActionsBottomSheetItem>)
        : YServiceEvent()
    class ShowPermissionForeverDeniedDialog(val title : String, val message : String)
        : YServiceEvent()


    class Base(val id : Int) : YServiceEvent()

    companion object ID {

        // Sequential ids for Base events
        private var count = 0

        /**
         * Each initializer reads count and then increments it, in declaration order, so
         * SCROLL_TO_TOP_IMMEDIATELY is 0 and START_RECOGNITION is 1, and inserting an id above
         * another shifts every id below it.
         */
        @JvmField
        val SCROLL_TO_TOP_IMMEDIATELY = count++
        @JvmField
        val START_RECOGNITION = count++
    }
}

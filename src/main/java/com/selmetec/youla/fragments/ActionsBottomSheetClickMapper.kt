/*
 * Wraps each item picked in an actions bottom sheet into an ActionsBottomSheetClick event, so the
 * selection can reach the portfolio view model as a UI event.
 */
package com.selmetec.youla.fragments

import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetItem
import io.reactivex.functions.Function

class ActionsBottomSheetClickMapper : Function<ActionsBottomSheetItem, YUIEvent.Click.ActionsBottomSheetClick> {

    override fun apply(item: ActionsBottomSheetItem): YUIEvent.Click.ActionsBottomSheetClick {
        return YUIEvent.Click.ActionsBottomSheetClick(item)
    }
}

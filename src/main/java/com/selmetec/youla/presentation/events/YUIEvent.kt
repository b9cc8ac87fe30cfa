/*
 * Closed set of UI events, each tagged with an integer id from YUIEventKt, so receivers can branch
 * on the id or on a `when` covering every sealed subclass.
 */
package com.selmetec.youla.presentation.events

import android.text.Editable
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

sealed class YUIEvent(val id: Int) : UIEvent {
    /**
     * These plain classes compare by identity, so two separately created instances are never
     * equal.
     */
    class ClearSearch : YUIEvent(CLEAR_SEARCH)
    class Search(val fromMenu: Boolean = false) : YUIEvent(SEARCH)
    class SearchFilters : YUIEvent(SEARCH_FILTERS)
    class SearchFromMain : YUIEvent(SEARCH_FROM_MAIN)
    class SaveSearch : YUIEvent(SAVE_SEARCH)
    class DummyActionBtnClick : YUIEvent(DUMMY_ACTION_BTN_CLIK)
    class RemoveSavedSearch : YUIEvent(REMOVE_SAVED_SEARCH)
    class SavedSearchTooltipShown : YUIEvent(SAVED_SEARCH_TOOLTIP_SHOWN)
    /**
     * Empty takes its id from the caller rather than a fixed constant.
     */
    class Empty(id: Int) : YUIEvent(id)

    data class FocusChange(val isFocused: Boolean) : YUIEvent(FOCUS_CHANGE)
    data class TextChange(val newText: String, val selection: Int?) : YUIEvent(TEXT_CHANGE)
    data class BeforeTextChange(val text: CharSequence, val start: Int, val count: Int, val after: Int) : YUIEvent(BEFORE_TEXT_CHANGE)
    data class AfterTextChange(val editable: Editable?) : YUIEvent(AFTER_TEXT_CHANGE)
    /**
     * keyEvent is nullable because Android's editor action callback may pass no key event.
     */
    data class EditorAction(val textView: TextView, val actionId: Int, val keyEvent: KeyEvent?) : YUIEvent(EDITOR_ACTION)
    data class Touch(val touchView: View, val event: MotionEvent) : YUIEvent(TOUCH)
}

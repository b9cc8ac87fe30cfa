/*
 * Models UI events as a sealed hierarchy in which each subtype passes a fixed id from YUIEventKt
 * to the base constructor. Data classes carry the arguments of text-watcher, focus, editor-action,
 * touch and page-selection callbacks. A `when` over YUIEvent can therefore be exhaustive.
 */
package com.selmetec.youla.models

import android.text.Editable
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.selmetec.youla.adapters.UIEvent

sealed class YUIEvent(val id: Int) : UIEvent {

    data class TextChange constructor(val newText: String, val selection: Int?) : YUIEvent(TEXT_CHANGE)

    data class BeforeTextChange constructor(val text: CharSequence, val start: Int, val count: Int, val after: Int) : YUIEvent(BEFORE_TEXT_CHANGE)

    data class AfterTextChange constructor(val editable: Editable?) : YUIEvent(AFTER_TEXT_CHANGE)

    data class FocusChange constructor(val isFocused: Boolean) : YUIEvent(FOCUS_CHANGE)

    data class EditorAction constructor(val textView: TextView, val actionId: Int, val keyEvent: KeyEvent?) : YUIEvent(EDITOR_ACTION)

    data class Touch(val touchView: View, val event: MotionEvent) : YUIEvent(TOUCH)

    data class PageSelect(val page: Int) : YUIEvent(PAGE_SELECT)

    /**
     * Search and ClearSearch are plain classes without equals, so two instances compare equal only
     * if they are the same object.
     */
    class Search : YUIEvent(SEARCH)

    class ClearSearch : YUIEvent(CLEAR_SEARCH)


    /**
     * Empty is the only subtype whose id comes from its caller.
     */
    class Empty(id: Int) : YUIEvent(id)
}

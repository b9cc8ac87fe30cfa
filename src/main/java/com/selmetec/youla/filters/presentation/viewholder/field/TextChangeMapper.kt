/*
 * Function object that takes a text-change event and returns its new text; it is used as a map
 * step on the edit field's change stream.
 */
package com.selmetec.youla.filters.presentation.viewholder.field

import com.selmetec.youla.presentation.events.YUIEvent

internal object TextChangeMapper: (YUIEvent.TextChange) -> String {

    override fun invoke(change: YUIEvent.TextChange) = change.newText
}

/*
 * Reports user edits of one text field to the elements tracker, and only onTextChanged does
 * anything.
 */
package com.vk.registration.funnels

import android.text.Editable
import android.text.TextWatcher
import com.vk.stat.sak.scheme.SchemeStatSak

class TrackingTextWatcher(
    private val trackingElement: TrackingElement.Registration,
    private val elementsTracker: ElementsTracker,
    private val firstInteractionEvent: SchemeStatSak.TypeRegistrationItem.EventType? = null
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // An edit that removed (before) or inserted (count) at least one character counts as an
        // interaction; a callback where both are zero reports no change and is ignored.
        if (before > 0 || count > 0) {
            elementsTracker.trackInteraction(trackingElement, firstInteractionEvent)
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit

}

/*
 * Keeps every traced UI event in an in-memory set and checks it either by event class name or by
 * matching activity result codes.
 */
package com.selmetec.youla.utils.delegates.event

import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent

class UIEventTraceDelegateImpl : UIEventTraceDelegate {
    /**
     * A set, so tracing an event equal to one already stored adds nothing.
     */
    private val acceptedEvents: MutableSet<UIEvent> = mutableSetOf()

    override fun trace(event: UIEvent) {
        acceptedEvents.add(event)
    }

    /**
     * Matches on simple names only, so two classes with the same simple name in different packages
     * or outer classes count as the same event.
     */
    override fun wasAccepted(event: Class<out UIEvent>): Boolean =
            acceptedEvents.map { it::class.java.simpleName }.contains(event.simpleName)

    override fun wasAccepted(requestCode: Int, resultCode: Int): Boolean =
            when {
                // Shortcut only, since filtering an empty set would also give false.
                acceptedEvents.isEmpty() -> false
                else -> acceptedEvents
                        .filterIsInstance<BaseUiEvent.ActivityResult>()
                        .any {
                            it.requestCode == requestCode
                                    && it.resultCode == resultCode
                        }
            }
}

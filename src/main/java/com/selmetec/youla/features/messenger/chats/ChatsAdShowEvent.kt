/*
 * Wraps a chats ad meta as a show event whose watched state comes from a timed show delegate.
 */
package com.selmetec.youla.features.messenger.chats

import com.selmetec.youla.analitycs.api.utils.TimedShowDelegate
import com.selmetec.youla.messenger.ui.chats.ChatsAdMeta
import com.selmetec.youla.presentation.events.ShowEvent

class ChatsAdShowEvent(
    val meta: ChatsAdMeta
) : ShowEvent {
    private val timedShowDelegate = TimedShowDelegate()

    override val isBeenWatched: Boolean get() = timedShowDelegate.isBeenWatched

    /**
     * Starts false and, unlike isBeenWatched, can be set directly.
     */
    override var isChecked: Boolean = false
}

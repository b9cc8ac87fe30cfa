/*
 * Show event for a chats ad. isBeenWatched comes from a TimedShowDelegate, and isChecked is a
 * mutable flag starting false.
 */
package com.selmetec.youla.features.chats

import com.selmetec.youla.analitycs.event.ShowEvent
import com.selmetec.youla.analitycs.event.TimedShowDelegate
import com.selmetec.youla.messenger.ui.chats.ChatsAdMeta

class ChatsAdShowEvent(val meta: ChatsAdMeta) : ShowEvent {

    private val timedShowDelegate = TimedShowDelegate()

    override var isChecked: Boolean = false

    override val isBeenWatched: Boolean
        get() = timedShowDelegate.isBeenWatched
}

/*
 * Declares a three-step contract for show events: test whether an AdapterItemMeta applies, map it
 * to a ShowEvent subtype, then handle that event.
 */
package com.selmetec.youla.presentation.utils

import com.selmetec.youla.presentation.events.ShowEvent
import com.selmetec.youla.presentation.model.AdapterItemMeta

interface ShowEventHandler<T : ShowEvent> {
    fun canHandle(meta: AdapterItemMeta): Boolean
    fun map(meta: AdapterItemMeta): T
    fun handle(e: T)
}

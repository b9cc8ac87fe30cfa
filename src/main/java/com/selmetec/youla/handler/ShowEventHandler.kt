/*
 * Declares a handler that tests adapter item meta, maps it to an event of type T, and handles such
 * events.
 */
package com.selmetec.youla.handler

import com.selmetec.youla.models.ShowEvent
import com.selmetec.youla.models.list.AdapterItemMeta

interface ShowEventHandler<T : ShowEvent> {
    fun canHandle(meta: AdapterItemMeta): Boolean
    fun handle(ShowEvent: T)
    fun map(meta: AdapterItemMeta): T
}

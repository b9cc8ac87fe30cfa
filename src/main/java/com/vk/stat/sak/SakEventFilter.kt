package com.vk.stat.sak

import com.vk.stat.model.StatEvent
import com.vk.stat.utils.EventFilter

/**
 * The filter of the public sign-in library build: it keeps no send windows or allowlist, so every
 * event it is asked about may be sent and logged.
 */
class SakEventFilter : EventFilter {

    override fun isAvailable(statEvent: StatEvent, isAnonymous: Boolean): Boolean = true

    override fun clear() = Unit

    override fun canLogEvents(): Boolean = true

    override fun disallowProductEventsSend(): Boolean = false
}

/*
 * Declares checks on whether stat events may be logged or sent, plus clearing.
 */
package com.vk.stat.utils

import com.vk.stat.model.StatEvent

interface EventFilter {
    fun isAvailable(statEvent: StatEvent, isAnonymous: Boolean): Boolean
    fun clear()
    fun canLogEvents(): Boolean
    fun disallowProductEventsSend(): Boolean
}

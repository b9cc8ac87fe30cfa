/*
 * Asks each EventGenerator in order and returns the first result with non-empty data, without
 * calling later generators. If none produces data, it returns empty data tagged with a NO_PLATFORM
 * platform.
 */
package com.vk.stat.utils

import com.vk.stat.model.StatEvent

internal class CompositeEventGenerator(
    vararg val generators: EventGenerator
) : EventGenerator {

    override fun generateEvent(
        currentTimeMs: Long,
        event: StatEvent,
        state: EventState
    ): EventData {
        generators.forEach {
            val r = it.generateEvent(currentTimeMs, event, state)
            if (r.data.isNotEmpty()) {
                return r
            }
        }
        return EventData("", Platform("NO_PLATFORM"))
    }
}

package com.vk.stat.utils

import com.vk.stat.model.StatEvent

/**
 * Intrerface for generating [EventData]
 */
interface EventGenerator {
    /**
     * Generates [EventData] from [StatEvent][event]
     */
    fun generateEvent(currentTimeMs: Long, event: StatEvent, state: EventState): EventData
}

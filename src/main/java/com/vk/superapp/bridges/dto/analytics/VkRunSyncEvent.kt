package com.vk.superapp.bridges.dto.analytics

/**
 * Analytics event for a run sync. Both fields are required and have no defaults.
 */
public data class VkRunSyncEvent(
    /**
     * Running time
     * **/
    public val time: Int,
    /**
     * How many days had been synced.
     * **/
    public val amountOfDays: Int
)

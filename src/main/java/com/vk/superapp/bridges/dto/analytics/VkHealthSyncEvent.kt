package com.vk.superapp.bridges.dto.analytics

/**
 * Analytics event for one health data sync. Every field must be passed; only errorDescription and
 * sdkVersion may be null.
 */
public data class VkHealthSyncEvent(
    /**
     * State of the sync.
     * **/
    public val state: HealthSyncState,
    /**
     * Description of error.
     * **/
    public val errorDescription: String?,
    /**
     * Timestamp start of sync.
     * **/
    public val startSyncTime: Long,
    /**
     * Timestamp end of sync.
     * **/
    public val endSyncTime: Long,
    /**
     * How many days of historical data had been synced.
     * **/
    public val amountOfDays: Int,
    /**
     * Reason of the sync.
     * **/
    public val syncReason: String,
    /**
     * From which provider data was synced.
     * **/
    public val dataSource: HealthDataProvider,
    /**
     * What SDK version is integrated
     * */
    public val sdkVersion: String?,
)

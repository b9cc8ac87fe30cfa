/*
 * Gathers app start timings through chained setters, each of which stores one value and returns
 * the same builder. build then maps them into one dev-null stat item under the
 * APP_START_PERF_TIMES key. Long timings are sent as decimal strings, Int ones as numbers, and
 * unset ones as null. build derives two values: a JSON payload with the first-frame and on-resume
 * times, and a cold-feed flag from appColdFeedTime. The updatedVersion flag from the base class
 * goes into the second slot as 1 or 0.
 */
package com.vk.stat.model.builders.performance

import com.vk.stat.model.DevNullEventKey
import com.vk.stat.model.StatDevNullEvent
import com.vk.stat.scheme.SchemeStat

/**
 * A builder of app start performance times events.
 */
internal class AppStartPerformanceTimesEventBuilder(updatedVersion: Boolean) : BaseAppStartPerformanceEventBuilder(updatedVersion) {
    /**
     * Int fields are sent as numbers and Long fields as strings, so changing a field's type
     * changes its form in the event.
     */
    private var bindApplicationTime: Int? = null
    private var preforkTime: Int? = null
    private var appColdFeedTime: Int? = null
    private var appLoadingTime: Long? = null
    private var appInitTime: Long? = null
    private var appContentProvidersInitTime: Long? = null
    private var appFirstScreenTime: Long? = null
    private var appFirstFrameTime: Long? = null
    private var appFirstScreenDataLoadingStartTime: Long? = null
    private var appFirstScreenDataLoadedTime: Long? = null
    private var appFirstScreenDataLoadedFromCacheTime: Long? = null
    private var appFirstScreenContentAppearedTime: Long? = null
    private var appFirstScreenContentAppearedFromCacheTime: Long? = null
    private var appFirstLongpollConnection: Long? = null
    private var appFirstLongpollEndConnection: Long? = null
    private var appFirstLongpollOpen: Long? = null
    private var togglesInitTime: Long? = null
    private var appMainActivityCreated: Long? = null
    private var appMainActivityOnResumeTime: Long? = null
    private var appHomeFragmentCascadeCreated: Long? = null
    private var appNewsfeedFragmentOnCreate: Long? = null
    /**
     * This is the only field whose setter takes a non-null value; if startMethod is never called,
     * the field is still sent as null.
     */
    private var startMethod: Int? = null

    fun appColdFeedTime(value: Int?) =
        this.apply {
            this.appColdFeedTime = value
        }

    fun appContentProvidersInitTime(value: Long?) =
        this.apply {
            this.appContentProvidersInitTime = value
        }

    fun appFirstFrameTime(value: Long?) =
        this.apply {
            this.appFirstFrameTime = value
        }

    fun appFirstLongpollConnection(value: Long?) =
        this.apply {
            this.appFirstLongpollConnection = value
        }

    fun appFirstLongpollEndConnection(value: Long?) =
        this.apply {
            this.appFirstLongpollEndConnection = value
        }

    fun appFirstLongpollOpen(value: Long?) =
        this.apply {
            this.appFirstLongpollOpen = value
        }

    fun appFirstScreenContentAppearedFromCacheTime(value: Long?) =
        this.apply {
            this.appFirstScreenContentAppearedFromCacheTime = value
        }

    fun appFirstScreenContentAppearedTime(value: Long?) =
        this.apply {
            this.appFirstScreenContentAppearedTime = value
        }

    fun appFirstScreenDataLoadedFromCacheTime(value: Long?) =
        this.apply {
            this.appFirstScreenDataLoadedFromCacheTime = value
        }

    fun appFirstScreenDataLoadedTime(value: Long?) =
        this.apply {
            this.appFirstScreenDataLoadedTime = value
        }

    fun appFirstScreenDataLoadingStartTime(value: Long?) =
        this.apply {
            this.appFirstScreenDataLoadingStartTime = value
        }

    fun appFirstScreenTime(value: Long?) =
        this.apply {
            this.appFirstScreenTime = value
        }

    fun appHomeFragmentCascadeCreated(value: Long?) =
        this.apply {
            this.appHomeFragmentCascadeCreated = value
        }

    fun appInitTime(value: Long?) =
        this.apply {
            this.appInitTime = value
        }

    fun appLoadingTime(value: Long?) =
        this.apply {
            this.appLoadingTime = value
        }

    fun appMainActivityCreated(value: Long?) =
        this.apply {
            this.appMainActivityCreated = value
        }

    fun appMainActivityOnResumeTime(value: Long?) =
        this.apply {
            this.appMainActivityOnResumeTime = value
        }

    fun appNewsfeedFragmentOnCreate(value: Long?) =
        this.apply {
            this.appNewsfeedFragmentOnCreate = value
        }

    fun bindApplicationTime(value: Int?) =
        this.apply {
            this.bindApplicationTime = value
        }

    fun preforkTime(value: Int?) =
        this.apply {
            this.preforkTime = value
        }

    /**
     * Because this setter takes a non-null Int, it cannot clear a value set earlier.
     */
    fun startMethod(value: Int) =
        this.apply {
            this.startMethod = value
        }

    fun togglesInitTime(value: Long?) =
        this.apply {
            this.togglesInitTime = value
        }

    /**
     * build reads the fields as they stand and does not reset them, so calling it twice yields
     * equal items. For example, appFirstFrameTime 850 with appMainActivityOnResumeTime unset gives
     * the payload {"app_first_frame_time":"850","app_main_activity_on_resume_time":"0"}.
     */
    override fun build(): StatDevNullEvent {

        // JSON payload with both times as strings, missing values written as 0
        val moduleLoading = "{\"app_first_frame_time\":\"" + (appFirstFrameTime ?: 0L) +
            "\",\"app_main_activity_on_resume_time\":\"" + (appMainActivityOnResumeTime ?: 0L) + "\"}"

        val eventName = DevNullEventKey.APP_START_PERF_TIMES.eventName
        // Int timings are copied to locals unchanged and sent as numbers, unlike the Long timings
        // below.
        val bindApplicationTime = bindApplicationTime
        val preforkTime = preforkTime
        // Long timings go out as decimal strings, so 1234L becomes "1234", while an unset timing
        // stays null rather than the text "null".
        val appLoadingTime = appLoadingTime?.toString()
        val appInitTime = appInitTime?.toString()
        val appFirstScreenTime = appFirstScreenTime?.toString()
        val appFirstScreenDataLoadedTime = appFirstScreenDataLoadedTime?.toString()
        val appFirstLongpollConnection = appFirstLongpollConnection?.toString()
        val appFirstScreenContentAppearedTime = appFirstScreenContentAppearedTime?.toString()
        val appFirstScreenContentAppearedFromCacheTime = appFirstScreenContentAppearedFromCacheTime?.toString()
        val appFirstLongpollEndConnection = appFirstLongpollEndConnection?.toString()
        val togglesInitTime = togglesInitTime?.toString()
        val appFirstScreenDataLoadingStartTime = appFirstScreenDataLoadingStartTime?.toString()
        val appFirstScreenDataLoadedFromCacheTime = appFirstScreenDataLoadedFromCacheTime?.toString()
        val appFirstLongpollOpen = appFirstLongpollOpen?.toString()
        val appContentProvidersInitTime = appContentProvidersInitTime?.toString()
        val appMainActivityCreated = appMainActivityCreated?.toString()
        val appHomeFragmentCascadeCreated = appHomeFragmentCascadeCreated?.toString()
        val appNewsfeedFragmentOnCreate = appNewsfeedFragmentOnCreate?.toString()
        // This local shadows the base-class property: true becomes 1 and false becomes 0.
        val updatedVersion = if (updatedVersion) 1 else 0
        val appColdFeedTime = appColdFeedTime
        // The flag is derived from the cold-feed time. A value of 350 gives 1, while 0, a negative
        // value or null gives 0. The raw time still goes to param10, and it is null when unset.
        val appColdFeed = appColdFeedTime?.let { if (it > 0) 1 else 0} ?: 0

        // Each metric has a fixed slot. The later Long timings use the odd slots from 15 to 31,
        // and payload carries the JSON string built above.
        val dataTime = SchemeStat.TypeDevNullItem(
            eventData = eventName,
            payload = moduleLoading,
            param1 = appLoadingTime,
            param2 = updatedVersion,
            param3 = appInitTime,
            param4 = startMethod,
            param5 = appFirstScreenTime,
            param6 = bindApplicationTime,
            param7 = appFirstScreenDataLoadedTime,
            param8 = preforkTime,
            param9 = appFirstLongpollConnection,
            param10 = appColdFeedTime,
            param11 = appFirstScreenContentAppearedTime,
            param12 = appColdFeed,
            param13 = appFirstScreenContentAppearedFromCacheTime,
            param15 = appFirstLongpollEndConnection,
            param17 = togglesInitTime,
            param19 = appFirstScreenDataLoadingStartTime,
            param21 = appFirstScreenDataLoadedFromCacheTime,
            param23 = appFirstLongpollOpen,
            param25 = appContentProvidersInitTime,
            param27 = appMainActivityCreated,
            param29 = appHomeFragmentCascadeCreated,
            param31 = appNewsfeedFragmentOnCreate,
        )

        // The event wraps the single item built above.
        return StatDevNullEvent(devnullItem = dataTime)
    }
}

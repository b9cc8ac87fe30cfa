/*
 * Wraps one benchmark payload and exposes boolean flags that test the payload's class, so callers
 * can filter events without their own type checks. Being a data class, two events are equal when
 * both their payload and storeImmediately are equal. Each flag is a getter, so it stores nothing
 * and reflects the payload on every read.
 */
package com.vk.stat.model

import com.vk.stat.scheme.CommonAudioStat
import com.vk.stat.scheme.MobileOfficialAppsCoreAccessibilityStat
import com.vk.stat.scheme.MobileOfficialAppsCoreEncodingStat
import com.vk.stat.scheme.MobileOfficialAppsFeedStat
import com.vk.stat.scheme.MobileOfficialAppsImStat
import com.vk.stat.scheme.MobileOfficialAppsMarusiaStat
import com.vk.stat.scheme.MobileOfficialAppsMiniappsStat
import com.vk.stat.scheme.SchemeStat

data class StatBenchmarkEvent(
    val event: SchemeStat.EventBenchmarkMain.Payload,
    override val storeImmediately: Boolean = false
) : VKStatEvent() {

    /**
     * Each flag below is a single is-check against one payload class, so a payload of any unlisted
     * class leaves all of them false.
     */
    val isMessagingPerformanceMetricEvent: Boolean
        get() = event is MobileOfficialAppsImStat.TypeImMessagingPerformanceMetric

    val isAudioMessageTranscriptLoadingItem: Boolean
        get() = event is SchemeStat.TypeAudioMessageTranscriptLoadingItem

    val isInstallReferrer: Boolean
        get() = event is SchemeStat.TypeInstallReferrer

    val isAppStarts: Boolean
        get() = event is SchemeStat.TypeAppStarts

    val isMiniAppStart: Boolean
        get() = event is SchemeStat.TypeMiniAppStart

    val isImageNetworkItem: Boolean
        get() = event is SchemeStat.TypeNetworkImagesItem

    val isAccessibilityItem: Boolean
        get() = event is MobileOfficialAppsCoreAccessibilityStat.TypeAccessibilityItem

    /**
     * True only for TypeStoryVideoItem payloads; both cases in the name share that one class.
     */
    val isStoryOrVideoLoading: Boolean
        get() = event is MobileOfficialAppsCoreEncodingStat.TypeStoryVideoItem

    val isNetworkAudioStallItem: Boolean
        get() = event is CommonAudioStat.TypeNetworkAudioStallItem

    val isAudioNetworkItem: Boolean
        get() = event is SchemeStat.TypeNetworkAudioItem

    val isNetworkCommon: Boolean
        get() = event is SchemeStat.TypeNetworkCommon

    val isPerfPowerConsumption: Boolean
        get() = event is SchemeStat.TypePerfPowerConsumption

    val isMiniAppPerformance: Boolean
        get() = event is MobileOfficialAppsMiniappsStat.TypeMiniAppsPerformance

    val isMarusiaPerfomance: Boolean
        get() = event is MobileOfficialAppsMarusiaStat.TypeMarusiaPerformanceItem

    /**
     * Matches only TypeImMessagingRecognition payloads, so the result depends on that class and
     * not on the flag's name.
     */
    val isVideoAudioMsgEvent: Boolean
        get() = event is MobileOfficialAppsImStat.TypeImMessagingRecognition

    val isOpenWithUrl: Boolean
        get() = event is SchemeStat.TypeOpenWithUrl

    val isFeedApiTimelineLoading: Boolean
        get() = event is MobileOfficialAppsFeedStat.TypeFeedLoadingTimeline

    val isPostingMetricsTimeline: Boolean
        get() = event is MobileOfficialAppsFeedStat.TypePostingTimeline

    /**
     * Like every flag here, reading it costs one instance check against the stored payload.
     */
    val isSuperAppStatWidgetLoading: Boolean
        get() = event is SchemeStat.TypeSuperAppWidgetLoading
}

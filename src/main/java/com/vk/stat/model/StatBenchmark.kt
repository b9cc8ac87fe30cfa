/*
 * Wraps a benchmark payload so it can be passed to Stat as an event, and lets callers ask which
 * payload subtype it carries. Each is-check is a plain type test against one SchemeStat class, so
 * a payload of any other type makes every check return false.
 */
package com.vk.stat.model

import com.vk.stat.scheme.SchemeStat

data class StatBenchmark(
    val event: SchemeStat.EventBenchmarkMain.Payload
) : VKStatEvent() {
    fun isOpenWithUrl() = event is SchemeStat.TypeOpenWithUrl

    fun isImageNetworkItem() = event is SchemeStat.TypeNetworkImagesItem

    fun isAudioNetworkItem() = event is SchemeStat.TypeNetworkAudioItem

    fun isNetworkCommon() = event is SchemeStat.TypeNetworkCommon

    fun isInstallReferrer() = event is SchemeStat.TypeInstallReferrer

    fun isSuperAppStatWidgetLoading() = event is SchemeStat.TypeSuperAppWidgetLoading

    fun isAppStarts() = event is SchemeStat.TypeAppStarts

    fun isMiniAppStart() = event is SchemeStat.TypeMiniAppStart

    fun isAudioMessageTranscriptLoadingItem() = event is SchemeStat.TypeAudioMessageTranscriptLoadingItem

    fun isPerfPowerConsumption() = event is SchemeStat.TypePerfPowerConsumption
}

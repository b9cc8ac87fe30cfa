/*
 * Wraps an offline-audio item as an action payload tied to its source screen. Here the item comes
 * first and the screen second.
 */
package com.vk.stat.model.builders.music

import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class OfflineAudioEventBuilder(
    offlineAudioItem: SchemeStat.TypeAudioOfflineItem,
    screenSource: MobileOfficialAppsCoreNavStat.EventScreen,
) : ProductActionEventBuilder(
    screenSource,
    SchemeStat.TypeAction.create(offlineAudioItem = offlineAudioItem)
)

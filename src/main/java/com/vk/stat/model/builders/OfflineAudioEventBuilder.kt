/*
 * Wraps an offline audio item into a product action event for the given screen.
 */
package com.vk.stat.model.builders

import com.vk.stat.scheme.SchemeStat

class OfflineAudioEventBuilder(
    offlineAudioItem: SchemeStat.TypeAudioOfflineItem,
    screenSource: SchemeStat.EventScreen
) : ProductActionEventBuilder(screenSource, SchemeStat.TypeAction.create(offlineAudioItem))

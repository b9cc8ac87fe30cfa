/*
 * Wraps an audio tap play item as audioTapPlayEventItem for the product action base builder,
 * tagged with the source screen. This is the same wrapping AudioTapPlayEventBuilder performs.
 */
package com.vk.stat.model.builders.music

import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.CommonAudioStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class MusicCatalogTapPlayEventBuilder(
    sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen,
    payload: CommonAudioStat.TypeAudioTapPlayEventItem) : ProductActionEventBuilder(sourceScreen, SchemeStat.TypeAction.create(audioTapPlayEventItem = payload))

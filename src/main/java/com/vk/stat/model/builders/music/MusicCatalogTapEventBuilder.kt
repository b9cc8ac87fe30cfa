/*
 * Wraps an audio tap item as audioTapEventItem for the product action base builder, tagged with
 * the source screen. This is the same wrapping AudioTapEventBuilder performs.
 */
package com.vk.stat.model.builders.music

import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.CommonAudioStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class MusicCatalogTapEventBuilder(
    sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen,
    payload: CommonAudioStat.TypeAudioTapEventItem) : ProductActionEventBuilder(sourceScreen, SchemeStat.TypeAction.create(audioTapEventItem = payload))

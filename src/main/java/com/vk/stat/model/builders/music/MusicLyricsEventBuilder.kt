/*
 * Passes the source screen and an audio lyrics item to the product action base builder.
 * SchemeStat.TypeAction.create wraps the item as audioLyricsItem.
 */
package com.vk.stat.model.builders.music

import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.CommonAudioStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class MusicLyricsEventBuilder(
    sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen,
    payload: CommonAudioStat.TypeAudioLyricsItem) : ProductActionEventBuilder(sourceScreen, SchemeStat.TypeAction.create(audioLyricsItem = payload))

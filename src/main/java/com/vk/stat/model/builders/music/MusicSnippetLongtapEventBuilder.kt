/*
 * Passes the source screen and an audio long-tap item to the product action base builder.
 * SchemeStat.TypeAction.create wraps the item as audioLongtapItem.
 */
package com.vk.stat.model.builders.music

import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.CommonAudioStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class MusicSnippetLongtapEventBuilder(
    sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen,
    payload: CommonAudioStat.TypeAudioLongtapItem) : ProductActionEventBuilder(sourceScreen, SchemeStat.TypeAction.create(audioLongtapItem = payload))

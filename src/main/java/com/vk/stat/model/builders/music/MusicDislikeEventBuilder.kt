/*
 * Passes the source screen and an audio dislike item to the product action base builder.
 * SchemeStat.TypeAction.create wraps the item as audioDislikeItem.
 */
package com.vk.stat.model.builders.music

import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.CommonAudioStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class MusicDislikeEventBuilder(
    sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen,
    payload: CommonAudioStat.TypeAudioDislikeItem) : ProductActionEventBuilder(sourceScreen, SchemeStat.TypeAction.create(audioDislikeItem = payload))

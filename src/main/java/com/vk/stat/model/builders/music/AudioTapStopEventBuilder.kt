/*
 * Passes the source screen and an audio tap stop item to the product action base builder.
 * SchemeStat.TypeAction.create wraps the item as audioTapStopEventItem, with no further logic.
 */
package com.vk.stat.model.builders.music

import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.CommonAudioStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class AudioTapStopEventBuilder(sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen,
                               payload: CommonAudioStat.TypeAudioTapStopEventItem) : ProductActionEventBuilder(sourceScreen, SchemeStat.TypeAction.create(audioTapStopEventItem = payload))

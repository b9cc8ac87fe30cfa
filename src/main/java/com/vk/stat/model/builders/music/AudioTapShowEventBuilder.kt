/*
 * Passes the source screen and an audio tap show item to the product action base builder.
 * SchemeStat.TypeAction.create wraps the item as audioTapShowEventItem, with no further logic.
 */
package com.vk.stat.model.builders.music

import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.CommonAudioStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class AudioTapShowEventBuilder(sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen,
                               payload: CommonAudioStat.TypeAudioTapShowEventItem) : ProductActionEventBuilder(sourceScreen, SchemeStat.TypeAction.create(audioTapShowEventItem = payload))

/*
 * Passes the source screen and an audio tap item to the product action base builder.
 * SchemeStat.TypeAction.create wraps the item as audioTapEventItem, and nothing else is added.
 */
package com.vk.stat.model.builders.music

import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.CommonAudioStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class AudioTapEventBuilder(sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen,
                           payload: CommonAudioStat.TypeAudioTapEventItem) : ProductActionEventBuilder(sourceScreen, SchemeStat.TypeAction.create(audioTapEventItem = payload))

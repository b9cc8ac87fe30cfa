/*
 * Passes the source screen and an audio tap timer item to the product action base builder.
 * SchemeStat.TypeAction.create wraps the item as audioTapTimerEventItem, with no further logic.
 */
package com.vk.stat.model.builders.music

import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.CommonAudioStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class AudioTapTimerEventBuilder(sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen,
                                payload: CommonAudioStat.TypeAudioTapTimerEventItem) : ProductActionEventBuilder(sourceScreen, SchemeStat.TypeAction.create(audioTapTimerEventItem = payload))

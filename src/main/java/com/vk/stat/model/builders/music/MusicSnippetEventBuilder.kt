/*
 * Passes the source screen and an audio snippet item to the product action base builder.
 * SchemeStat.TypeAction.create wraps the item as audioSnippetItem, with no further logic.
 */
package com.vk.stat.model.builders.music

import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.CommonAudioStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class MusicSnippetEventBuilder(sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen,
                               payload: CommonAudioStat.TypeAudioSnippetItem) : ProductActionEventBuilder(sourceScreen, SchemeStat.TypeAction.create(audioSnippetItem = payload))

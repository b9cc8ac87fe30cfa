/*
 * Wraps an audio listening item as audioListeningItem in a TypeAction for the product action base
 * builder, together with the source screen.
 */
package com.vk.stat.model.builders.music

import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.CommonAudioStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class MusicEventBuilder(sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen, payload: CommonAudioStat.TypeAudioListeningItem) : ProductActionEventBuilder(sourceScreen, SchemeStat.TypeAction.create(audioListeningItem = payload)) {

    /**
     * Reads the inherited payload member and yields an empty string when it or its listening item
     * is null.
     */
    override fun toString(): String {
        return payload?.typeAudioListeningItem?.toString() ?: ""
    }

}

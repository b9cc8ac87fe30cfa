/*
 * Wraps an audiobook action item in a TypeAction for the product action base builder, together
 * with the screen the event came from.
 */
package com.vk.stat.model.builders.music

import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.CommonAudioStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class AudioBookEventBuilder(fromScreen: MobileOfficialAppsCoreNavStat.EventScreen,
                            payload: CommonAudioStat.TypeAudiobookActItem) : ProductActionEventBuilder(fromScreen, SchemeStat.TypeAction.create(audiobookActItem = payload)) {

    /**
     * Reads the inherited payload member, not the constructor argument of the same name.
     */
    override fun toString(): String {
        return payload.toString()
    }
}

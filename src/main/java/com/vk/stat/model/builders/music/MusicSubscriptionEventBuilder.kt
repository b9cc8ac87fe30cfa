/*
 * Reports a music-subscription product action by wrapping the subscription item as an action
 * payload tied to the screen it came from.
 */
package com.vk.stat.model.builders.music

import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.CommonAudioStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class MusicSubscriptionEventBuilder(
    sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen,
    payload: CommonAudioStat.TypeMusicSubscriptionItem
) : ProductActionEventBuilder(
    sourceScreen,
    SchemeStat.TypeAction.create(payload = payload)
)

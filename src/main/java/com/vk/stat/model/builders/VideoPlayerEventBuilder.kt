/*
 * Wraps a video player action item in a product action whose source screen is fixed to PLAYER for
 * every event.
 */
package com.vk.stat.model.builders

import com.vk.stat.scheme.CommonVideoStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class VideoPlayerEventBuilder(
    videoPlayerActionItem: CommonVideoStat.TypeVideoPlayerActionItem
) : ProductActionEventBuilder(
    MobileOfficialAppsCoreNavStat.EventScreen.PLAYER,
    SchemeStat.TypeAction.create(payload = videoPlayerActionItem)
)

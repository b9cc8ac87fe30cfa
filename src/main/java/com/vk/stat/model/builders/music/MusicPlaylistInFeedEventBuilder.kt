/*
 * Passes the source screen and a recommended-playlists feed block item to the product action base
 * builder. SchemeStat.TypeAction.create wraps the item as feedBlockRecommendedPlaylistsItem.
 */
package com.vk.stat.model.builders.music

import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.CommonAudioStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class MusicPlaylistInFeedEventBuilder(
    sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen,
    payload: CommonAudioStat.TypeFeedBlockRecommendedPlaylistsItem) : ProductActionEventBuilder(sourceScreen, SchemeStat.TypeAction.create(feedBlockRecommendedPlaylistsItem = payload))

/*
 * Records a clip edit action. The eventType, the optional change list and the clip are assembled
 * into a TypeClipEditItem, wrapped in a TypeAction, and handed with the source screen and a Stat
 * to ProductActionEventBuilder.
 */
package com.vk.stat.model.builders.clips

import com.vk.stat.Stat
import com.vk.stat.StatProvider
import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.MobileOfficialAppsClipsStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

/**
 * A null changeList is passed through as is; no empty list is substituted for it.
 */
class PublishedClipEditEventBuilder(
    screenSource: MobileOfficialAppsCoreNavStat.EventScreen,
    changeList: List<MobileOfficialAppsClipsStat.TypeClipEditChangedValue>?,
    clipItem: MobileOfficialAppsClipsStat.TypeClipsClipItem,
    eventType: MobileOfficialAppsClipsStat.TypeClipEditItem.EventType,
    stat: Stat = StatProvider.getInstance()
): ProductActionEventBuilder(
    screenSource,
    SchemeStat.TypeAction.create(
        payload = MobileOfficialAppsClipsStat.TypeClipEditItem(
            eventType = eventType,
            changeList = changeList,
            clipItem = clipItem
        )
    ),
    stat
)

/*
 * Records a clip co-owners action. The type and clipItem of the given item are copied into a new
 * TypeClipCoownersItem, wrapped in a TypeAction, and passed with the source screen to
 * ProductActionEventBuilder.
 */
package com.vk.stat.model.builders.clips

import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.MobileOfficialAppsClipsStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class ClipsCoownersEventBuilder(
    screenSource: MobileOfficialAppsCoreNavStat.EventScreen,
    item: MobileOfficialAppsClipsStat.TypeClipCoownersItem
): ProductActionEventBuilder(
    screenSource,
    SchemeStat.TypeAction.create(
        payload = MobileOfficialAppsClipsStat.TypeClipCoownersItem(
            type = item.type,
            clipItem = item.clipItem
        )
    )
)

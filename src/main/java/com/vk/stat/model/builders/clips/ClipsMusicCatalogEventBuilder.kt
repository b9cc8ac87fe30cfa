/*
 * Records a music catalog action. The item is wrapped unchanged in a TypeAction and passed with
 * the source screen to ProductActionEventBuilder, with no Stat argument.
 */
package com.vk.stat.model.builders.clips

import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.MobileOfficialAppsClipsStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class ClipsMusicCatalogEventBuilder(
    screenSource: MobileOfficialAppsCoreNavStat.EventScreen,
    item: MobileOfficialAppsClipsStat.TypeClipMusicCatalogItem
) : ProductActionEventBuilder(
    screenSource,
    SchemeStat.TypeAction.create(
        payload = item
    )
)

/*
 * Records a clip publish action. The item is wrapped unchanged in a TypeAction and passed with the
 * source screen to ProductActionEventBuilder, together with a Stat that defaults to
 * StatProvider.getInstance().
 */
package com.vk.stat.model.builders.clips

import com.vk.stat.Stat
import com.vk.stat.StatProvider
import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.MobileOfficialAppsClipsStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class ClipsPublishEventBuilder(
    screenSource: MobileOfficialAppsCoreNavStat.EventScreen,
    item: MobileOfficialAppsClipsStat.TypeClipPublishItem,
    stat: Stat = StatProvider.getInstance()
): ProductActionEventBuilder(
    screenSource,
    SchemeStat.TypeAction.create(
        payload = item
    ),
    stat
)

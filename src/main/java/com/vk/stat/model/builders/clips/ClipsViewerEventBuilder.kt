/*
 * Records a clip viewer action from a SchemeStat.TypeClipViewerItem. The item is wrapped unchanged
 * in a TypeAction and passed with the source screen and a Stat, by default
 * StatProvider.getInstance(), to ProductActionEventBuilder.
 */
package com.vk.stat.model.builders.clips

import com.vk.stat.Stat
import com.vk.stat.StatProvider
import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class ClipsViewerEventBuilder(
    screenSource: MobileOfficialAppsCoreNavStat.EventScreen,
    item: SchemeStat.TypeClipViewerItem,
    stat: Stat = StatProvider.getInstance()
): ProductActionEventBuilder(
    screenSource,
    SchemeStat.TypeAction.create(
        payload = item
    ),
    stat
)

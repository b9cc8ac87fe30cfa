/*
 * Records a clip creation screen action. The item goes unchanged into a TypeAction and is handed,
 * with the source screen, to ProductActionEventBuilder. The stat defaults to
 * StatProvider.getInstance(), but a caller may supply another Stat.
 */
package com.vk.stat.model.builders.clips

import com.vk.stat.Stat
import com.vk.stat.StatProvider
import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.MobileOfficialAppsClipsStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class ClipsCreationNavigationEventBuilder(
    screenSource: MobileOfficialAppsCoreNavStat.EventScreen,
    item: MobileOfficialAppsClipsStat.TypeClipsCreationScreenItem,
    stat: Stat = StatProvider.getInstance()
) : ProductActionEventBuilder(
    screenSource,
    SchemeStat.TypeAction.create(
        payload = item
    ),
    stat
)

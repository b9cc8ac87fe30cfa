/*
 * Builds a view event from a source screen and TypeView info through BaseProductEventBuilder,
 * using StatProvider.getInstance() as the Stat unless a caller passes another instance.
 */
package com.vk.stat.model.builders

import com.vk.stat.Stat
import com.vk.stat.StatProvider
import com.vk.stat.model.builders.base.BaseProductEventBuilder
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class ViewEventBuilder(
    sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen,
    viewInfo: SchemeStat.TypeView,
    stat: Stat = StatProvider.getInstance()
) : BaseProductEventBuilder<SchemeStat.TypeView>(
    sourceScreen,
    viewInfo,
    stat
)

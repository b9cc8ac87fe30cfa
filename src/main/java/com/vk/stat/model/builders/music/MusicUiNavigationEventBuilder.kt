/*
 * Builds a navigation product event that pairs a screen with a navigation payload and passes the
 * stat instance to the base builder.
 */
package com.vk.stat.model.builders.music

import com.vk.stat.Stat
import com.vk.stat.StatProvider
import com.vk.stat.model.ProductStatEvent
import com.vk.stat.model.builders.base.BaseProductEventBuilder
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class MusicUiNavigationEventBuilder @JvmOverloads constructor(
    private val screen: MobileOfficialAppsCoreNavStat.EventScreen,
    private val event: SchemeStat.TypeNavgo,
    stat: Stat = StatProvider.getInstance()
) : BaseProductEventBuilder<SchemeStat.TypeNavgo>(stat) {

    override fun build() = ProductStatEvent(
        screen = screen,
        event = event
    )
}

/*
 * Builds product click events: the screen constructor passes the stat instance, by default
 * StatProvider.getInstance(), to the base builder and records the click payload straight away,
 * while the empty constructor records nothing.
 */
package com.vk.stat.model.builders

import com.vk.stat.Stat
import com.vk.stat.StatProvider
import com.vk.stat.model.builders.base.BaseProductEventBuilder
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

open class ProductClickEventBuilder : BaseProductEventBuilder<SchemeStat.TypeClick> {
    constructor() : super()

    constructor(screen: MobileOfficialAppsCoreNavStat.EventScreen, payload: SchemeStat.TypeClick, stat: Stat = StatProvider.getInstance()) : super(stat) {
        action(screen, payload)
    }
}

/*
 * Builds product action events: the screen-taking constructors hand the stat instance, by default
 * StatProvider.getInstance(), to the base builder and record the action at once, while the empty
 * constructor records no action here.
 */
package com.vk.stat.model.builders

import com.vk.stat.Stat
import com.vk.stat.StatProvider
import com.vk.stat.model.builders.base.BaseProductEventBuilder
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

open class ProductActionEventBuilder : BaseProductEventBuilder<SchemeStat.TypeAction> {

    constructor() : super()

    constructor(screen: MobileOfficialAppsCoreNavStat.EventScreen, payload: SchemeStat.TypeAction, stat: Stat = StatProvider.getInstance()) : super(stat) {
        action(screen, payload)
    }

    /** The same with a screen of the older scheme enum. */
    constructor(eventScreen: SchemeStat.EventScreen, typeAction: SchemeStat.TypeAction, stat: Stat = StatProvider.getInstance()) : super(stat) {
        action(eventScreen, typeAction)
    }
}

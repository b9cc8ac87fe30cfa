/*
 * Records a product action tied to a screen. Call action() first to set the screen and action,
 * then build(), which wraps them in a ProductStatEvent and hands it to Stat.save with the
 * builder's importance and immediate-save flags.
 */
package com.vk.stat.model.builders

import com.vk.stat.Stat
import com.vk.stat.model.ProductStatEvent
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

open class ActionEventBuilder(
    val important: Boolean = false,
    val saveImmediately: Boolean = false
) {
    private lateinit var sourceScreen: SchemeStat.EventScreen
    private lateinit var action: SchemeStat.TypeAction

    fun action(screen: SchemeStat.EventScreen, action: SchemeStat.TypeAction): ActionEventBuilder {
        this.sourceScreen = screen
        this.action = action
        return this
    }

    /**
     * Calling this before action() throws, because both lateinit fields are still unset.
     */
    fun build() {
        // The screen is mapped by enum constant name, so valueOf throws if
        // MobileOfficialAppsCoreNavStat.EventScreen has no constant with the same name as
        // sourceScreen.
        val event = ProductStatEvent(screen = MobileOfficialAppsCoreNavStat.EventScreen.valueOf(sourceScreen.name), event = action).apply {
            this.setStoreImmediately(saveImmediately)
        }
        Stat.save(event = event, saveImmediately = saveImmediately, important = important)
    }

}

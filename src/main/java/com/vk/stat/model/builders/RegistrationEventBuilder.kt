/*
 * Records a registration step as an action on a screen. info() must come first. build() then wraps
 * the item in a TypeAction and sends it through ActionEventBuilder.
 */
package com.vk.stat.model.builders

import com.vk.stat.scheme.SchemeStat

class RegistrationEventBuilder {

    private lateinit var screenSource: SchemeStat.EventScreen
    private lateinit var info: SchemeStat.TypeRegistrationItem

    fun info(screen: SchemeStat.EventScreen, info: SchemeStat.TypeRegistrationItem): RegistrationEventBuilder {
        this.screenSource = screen
        this.info = info
        return this
    }

    fun build() {
        // true sets important, so registration events are always saved as important.
        ActionEventBuilder(true)
            .action(screenSource, SchemeStat.TypeAction.create(info))
            .build()
    }
}

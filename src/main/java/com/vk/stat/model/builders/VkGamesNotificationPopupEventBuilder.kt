/*
 * Turns a game notification popup into a click stat. The click is always placed on the GAME screen
 * with a GAME event item, and the mini app item from the constructor is attached.
 */
package com.vk.stat.model.builders

import com.vk.stat.scheme.SchemeStat

class VkGamesNotificationPopupEventBuilder(private val notificationItem: SchemeStat.TypeMiniAppItem) {
    fun build() {
        ClickEventBuilder()
            .screen(SchemeStat.EventScreen.GAME)
            .clickInfo(
                SchemeStat.TypeClick.create(
                    SchemeStat.EventItem(type = SchemeStat.EventItem.Type.GAME),
                    miniApps = notificationItem
                )
            )
            .build()
    }
}

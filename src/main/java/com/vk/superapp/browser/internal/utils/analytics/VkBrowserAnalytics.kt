/*
 * Sends a Stat click event for this app, marking both the item and the screen as GAME when the app
 * is an HTML game and as MINI_APP otherwise.
 */
package com.vk.superapp.browser.internal.utils.analytics

import com.vk.stat.Stat
import com.vk.stat.scheme.SchemeStat.EventItem
import com.vk.stat.scheme.SchemeStat.EventScreen
import com.vk.stat.scheme.SchemeStat.TypeClick
import com.vk.stat.scheme.SchemeStat.TypeMiniAppItem
import com.vk.external.miniapp.net.app.WebApiApplication

internal class VkBrowserAnalytics(
    private val app: WebApiApplication
) {
    fun trackClick(type: TypeMiniAppItem.Type) {
        // The item carries the app id and author owner id, converted with toInt, plus the app's
        // track code.
        val eventItem = EventItem(
            if (app.isHtmlGame) EventItem.Type.GAME else EventItem.Type.MINI_APP,
            app.id.toInt(),
            app.authorOwnerId.toInt(),
            trackCode = app.trackCode
        )
        // The click type passed in is wrapped as the mini-app part of the click info, next to the
        // item.
        val typeClick = TypeClick.create(
            eventItem = eventItem, typeMiniApp = TypeMiniAppItem(type)
        )
        Stat.clickEventBuilder()
            .screen(if (app.isHtmlGame) EventScreen.GAME else EventScreen.MINI_APP)
            .clickInfo(typeClick).build()
    }
}

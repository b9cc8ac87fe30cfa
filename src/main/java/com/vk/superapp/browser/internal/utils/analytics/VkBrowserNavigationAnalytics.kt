/*
 * Turns web app open and close callbacks into Stat navigation events. Both callbacks build the
 * same screen info from the constructor's app and URLs and the appId the caller passes in. Opening
 * reports that screen info as the destination, and closing reports it as the source.
 */
package com.vk.superapp.browser.internal.utils.analytics

import com.vk.stat.Stat
import com.vk.stat.model.builders.NavigationEventBuilder
import com.vk.stat.scheme.SchemeStat.EventItem
import com.vk.stat.scheme.SchemeStat.EventScreen
import com.vk.stat.scheme.SchemeStat.TypeMiniAppItem
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.browser.ui.router.VkWebAppOpenCallback

internal class VkBrowserNavigationAnalytics(
    private val originalUrl: String, private val url: String, private val app: WebApiApplication
) : VkWebAppOpenCallback {

    /**
     * The screen is always MINI_APP, even for games; only the item type switches to GAME.
     * originalUrl goes into the item, while url is attached as the NAVIGATION entry.
     */
    private fun buildScreenInfo(appId: Long) = NavigationEventBuilder.ScreenInfo(
        EventScreen.MINI_APP, EventItem(
            if (app.isHtmlGame) EventItem.Type.GAME else EventItem.Type.MINI_APP,
            appId.toInt(),
            app.authorOwnerId.toInt(),
            originalUrl,
            app.trackCode
        ), arrayListOf(TypeMiniAppItem(TypeMiniAppItem.Type.NAVIGATION, url))
    )

    override fun onWebAppOpen(appId: Long) {
        Stat.navigationEventBuilder().destination(buildScreenInfo(appId))
            .asAppNavigation(true).build()
    }

    override fun onWebAppClose(appId: Long) {
        Stat.navigationEventBuilder().source(buildScreenInfo(appId))
            .asAppNavigation(false).build()
    }
}

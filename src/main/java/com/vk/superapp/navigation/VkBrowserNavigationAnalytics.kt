/*
 * Reports the opening and closing of a mini app or HTML game as navigation analytics events. Both
 * callbacks build the same destination from the constructor values and the app id they receive.
 * They differ only in the asAppNavigation flag, which is true on open and false on close.
 */
package com.vk.superapp.navigation

import com.vk.stat.model.builders.NavigationEventBuilder
import com.vk.stat.scheme.SchemeStat
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.bridges.browser.VkWebAppOpenCallback

class VkBrowserNavigationAnalytics(
    private val originalUrl: String,
    private val url: String,
    private val app: WebApiApplication
) : VkWebAppOpenCallback {

    /**
     * The item type is GAME when app.isHtmlGame holds and MINI_APP otherwise. originalUrl becomes
     * the track code, the app's own trackCode becomes the referring code, and url travels in a
     * single NAVIGATION stats entry.
     */
    private fun buildScreenInfo(appId: Long): NavigationEventBuilder.ScreenInfo {
        return NavigationEventBuilder.ScreenInfo(
            screen = SchemeStat.EventScreen.MINI_APP,
            item = SchemeStat.EventItem(
                type = if (app.isHtmlGame) SchemeStat.EventItem.Type.GAME else SchemeStat.EventItem.Type.MINI_APP,
                id = appId,
                ownerId = app.authorOwnerId,
                trackCode = originalUrl,
                refTrackCode = app.trackCode
            ),
            stats = arrayListOf(
                SchemeStat.TypeMiniAppItem(
                    type = SchemeStat.TypeMiniAppItem.Type.NAVIGATION,
                    url = url
                )
            )
        )
    }

    override fun onWebAppClose(appId: Long) {
        NavigationEventBuilder()
            .destination(buildScreenInfo(appId))
            .asAppNavigation(asAppNavigation = false)
            .buildAndSend()
    }

    override fun onWebAppOpen(appId: Long) {
        NavigationEventBuilder()
            .destination(buildScreenInfo(appId))
            .asAppNavigation(asAppNavigation = true)
            .buildAndSend()
    }
}

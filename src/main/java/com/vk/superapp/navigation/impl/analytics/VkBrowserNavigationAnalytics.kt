/*
 * Reports navigation into and out of a mini app as statistics events. It is built from the
 * original URL, the current URL and the app. onWebAppOpen and onWebAppClose send the same
 * destination from buildScreenInfo and differ only in the asAppNavigation flag, true for open and
 * false for close. The session UUID comes from SessionUuidStateRepository at send time.
 */
package com.vk.superapp.navigation.impl.analytics

import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.stat.model.builders.NavigationEventBuilder
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat
import com.vk.superapp.bridges.browser.VkWebAppOpenCallback
import com.vk.superapp.navigation.api.SessionUuidStateRepository

class VkBrowserNavigationAnalytics(
    private val originalUrl: String,
    private val url: String,
    private val app: WebApiApplication
) : VkWebAppOpenCallback {

    /**
     * Sends the same destination as onWebAppOpen, but with asAppNavigation set to false.
     */
    override fun onWebAppClose(appId: Long) {
        NavigationEventBuilder()
            .destination(buildScreenInfo(appId))
            .asAppNavigation(false)
            .buildAndSend()
    }

    override fun onWebAppOpen(appId: Long) {
        NavigationEventBuilder()
            .destination(buildScreenInfo(appId))
            .asAppNavigation(true)
            .buildAndSend()
    }

    /**
     * The screen is always MINI_APP, while navTarget's type switches to GAME for HTML games. url
     * goes into the combined NAVIGATION item, and originalUrl becomes ref. The target id comes
     * from the appId argument, but the session UUID is looked up by app.id, so the two refer to
     * the same app only when the caller passes app.id.
     */
    private fun buildScreenInfo(
        appId: Long
    ): NavigationEventBuilder.ScreenInfo {
        val navigationInfo = SchemeStat.TypeMiniAppItem(
            type = SchemeStat.TypeMiniAppItem.Type.NAVIGATION,
            url = url
        )

        return NavigationEventBuilder.ScreenInfo(
            screen = MobileOfficialAppsCoreNavStat.EventScreen.MINI_APP,
            navTarget = SchemeStat.EventItem(
                type = if (app.isHtmlGame) SchemeStat.EventItem.Type.GAME else SchemeStat.EventItem.Type.MINI_APP,
                id = appId,
                ownerId = app.authorOwnerId,
                ref = originalUrl,
                refSource = app.trackCode,
                sessionUuid = SessionUuidStateRepository.getSessionUuid(appId = app.id)
            ),
            combination = arrayListOf(navigationInfo)
        )
    }
}

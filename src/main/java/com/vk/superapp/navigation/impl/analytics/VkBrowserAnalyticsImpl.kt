/*
 * Sends click statistics for adding a mini app or game to the home screen. Both public methods
 * pick a TypeMiniAppItem type and pass it to sendEvent. sendEvent builds the click event from the
 * WebApiApplication given at construction.
 */
package com.vk.superapp.navigation.impl.analytics

import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.stat.model.builders.ClickEventBuilder
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat
import com.vk.superapp.navigation.VkBrowserAnalytics

class VkBrowserAnalyticsImpl(
    private val app: WebApiApplication
) : VkBrowserAnalytics {

    /**
     * Both the EventItem type and the screen use app.isHtmlGame, so a game is reported as GAME in
     * both places and anything else as MINI_APP. The app's id, authorOwnerId and trackCode fill
     * the navigation item.
     */
    private fun sendEvent(type: SchemeStat.TypeMiniAppItem.Type) {
        SchemeStat.TypeClick.create(
            usedNavigation = SchemeStat.EventItem(
                type = if (app.isHtmlGame) SchemeStat.EventItem.Type.GAME else SchemeStat.EventItem.Type.MINI_APP,
                id = app.id,
                ownerId = app.authorOwnerId,
                refSource = app.trackCode
            ),
            miniAppItem = SchemeStat.TypeMiniAppItem(type = type)
        ).let {
            ClickEventBuilder(
                event = it,
                screen = if (app.isHtmlGame) MobileOfficialAppsCoreNavStat.EventScreen.GAME else MobileOfficialAppsCoreNavStat.EventScreen.MINI_APP,
            ).buildAndSend()
        }
    }

    override fun trackAddShortcutConfirm() {
        sendEvent(type = SchemeStat.TypeMiniAppItem.Type.AUTO_ADD_TO_HOME_SCREEN_CLICK)
    }

    /**
     * true sends AUTO_ADD_TO_HOME_SCREEN and false sends ADD_TO_HOME_SCREEN. The confirmation
     * method above sends the separate AUTO_ADD_TO_HOME_SCREEN_CLICK type.
     */
    override fun trackShortcutAdded(isFromRequest: Boolean) {
        sendEvent(
            when (isFromRequest) {
                true -> SchemeStat.TypeMiniAppItem.Type.AUTO_ADD_TO_HOME_SCREEN
                else -> SchemeStat.TypeMiniAppItem.Type.ADD_TO_HOME_SCREEN
            }
        )
    }
}

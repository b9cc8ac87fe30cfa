package com.vk.superapp.navigation

import com.vk.stat.model.builders.ClickEventBuilder
import com.vk.stat.scheme.SchemeStat
import com.vk.external.miniapp.net.app.WebApiApplication

class VkBrowserAnalytics(
    private val application: WebApiApplication
) {
    fun trackShortcutAdded(isFromBridgeEvent: Boolean) {
        val eventItem = SchemeStat.EventItem(
            type = if (application.isHtmlGame) SchemeStat.EventItem.Type.GAME else SchemeStat.EventItem.Type.MINI_APP,
            itemId = application.id,
            ownerId = application.authorOwnerId,
            trackCode = application.trackCode
        )
        // Bridge-initiated adds log ADD_TO_HOME_SCREEN; any other add logs
        // AUTO_ADD_TO_HOME_SCREEN.
        val typeMiniAppItem = SchemeStat.TypeMiniAppItem(
            if (isFromBridgeEvent) SchemeStat.TypeMiniAppItem.Type.ADD_TO_HOME_SCREEN else SchemeStat.TypeMiniAppItem.Type.AUTO_ADD_TO_HOME_SCREEN
        )
        val typeClick = SchemeStat.TypeClick.create(eventItem, payload = typeMiniAppItem)
        // HTML games use the GAME screen and item type; everything else is logged as a mini app.
        val screen = if (application.isHtmlGame) SchemeStat.EventScreen.GAME else SchemeStat.EventScreen.MINI_APP
        ClickEventBuilder(screen, typeClick).buildAndSend()
    }
}

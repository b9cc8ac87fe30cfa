/*
 * Builds the action menu's list of items from an ActionMenuConfig by joining fixed and conditional
 * sections in display order. Toggle values from the config are cast to HorizontalAction or
 * OtherAction, so each toggle must hold a value of the matching type or the cast throws.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.core.util.Screen
import com.vk.superapp.bridges.superappBrowserFeatures

internal class NewActionMenuItemFactory : ActionMenuItemsFactory {

    override fun createItems(config: ActionMenuConfig): List<ActionMenuItem> {
        // The order is: header, horizontal actions, recommendations if present, copy, home,
        // notifications, add-to-profile if available, badges if allowed, report, clear cache,
        // debug if enabled, delete.
        val actions =
            listOf(ActionMenuItem.Header(config.app.title, config.app.icon.getImageByWidth(iconSize).url, config.app.isMiniApp)) +
                (if (config.app.isRecommended != null && !config.app.isHtmlGame) {
                    listOf(
                        ActionMenuItem.HorizontalActions(
                            listOf(
                                config.recommendedToggle.value() as HorizontalAction,
                                config.favoritesToggle.value() as HorizontalAction,
                                HorizontalAction.SHARE
                            )
                        )
                    )
                } else {
                    listOf(
                        ActionMenuItem.HorizontalActions(
                            listOf(
                                config.favoritesToggle.value() as HorizontalAction,
                                HorizontalAction.SHARE
                            )
                        )
                    )
                }) + (if (config.recommendations.isNullOrEmpty()) emptyList() else listOf(
                    ActionMenuItem.Recommendations(
                        config.recommendationsTitle,
                        config.recommendations
                    )
                )) + listOf(
            ActionMenuItem.OtherActions(OtherAction.COPY),
            ActionMenuItem.OtherActions(OtherAction.HOME),
            ActionMenuItem.OtherActions(config.notificationsToggle.value() as OtherAction),
        ) + when {
            // The hint flag is true only when a hint is requested and recommendations have loaded.
            // For example, isShowAddToProfileHint true with recommendationsLoaded false gives no
            // hint.
            config.app.profileButtonAvailable -> {
                listOf(
                    ActionMenuItem.OtherActions(
                        config.addToProfileToggle.value() as OtherAction,
                        config.isShowAddToProfileHint && config.recommendationsLoaded
                    )
                )
            }
            else -> emptyList()
        } + when {
            // Badges need isBadgesAllowed to be non-null, a mini app, and an app that is not an
            // HTML game. The flag's true or false value does not matter here.
            config.app.isBadgesAllowed != null && config.app.isMiniApp && !config.app.isHtmlGame -> {
                listOf(
                    ActionMenuItem.OtherActions(
                        config.badgesToggle.value() as OtherAction,
                        config.isShowBadgesHint && config.recommendationsLoaded
                    )
                )
            }
            else -> emptyList()
        } + listOf(
            ActionMenuItem.OtherActions(OtherAction.REPORT),
            ActionMenuItem.OtherActions(OtherAction.CLEAR_CACHE)
        ) + when {
            // The debug item shows for debug apps or when the eruda feature is available. A null
            // superappBrowserFeatures counts as unavailable.
            config.app.isDebug || superappBrowserFeatures?.erudaEnabledFeature?.isFeatureAvailable == true -> {
                listOf(ActionMenuItem.OtherActions(config.debugItemToggle.value() as OtherAction))
            }
            else -> emptyList()
        } + listOf(ActionMenuItem.OtherActions(config.deleteToggle.value() as OtherAction))
        return actions
    }

    companion object {

        /**
         * Header icons request the image for a 36 dp width, computed once in pixels.
         */
        private val iconSize = Screen.dp(36)
    }

}

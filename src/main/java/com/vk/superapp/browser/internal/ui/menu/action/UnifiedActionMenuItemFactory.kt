/*
 * Builds the unified action menu from a config in a fixed order: a header, a row of horizontal
 * actions, an optional recommendations strip and personal banner, and then the other actions. Each
 * toggle is read once while the list is built, so every entry reflects the state at that moment.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.core.util.Screen
import com.vk.superapp.bridges.superappBrowserFeatures

class UnifiedActionMenuItemFactory : ActionMenuItemsFactory {

    override fun createItems(config: ActionMenuConfig): List<ActionMenuItem> {
        val menu = mutableListOf<ActionMenuItem>()

        menu.add(ActionMenuItem.Header(config.app.title, config.app.icon.getImageByWidth(Screen.dp(36)).url, config.app.isMiniApp))

        val actions = mutableListOf<HorizontalAction?>()
        actions.add(HorizontalAction.SHARE)

        // The favorites toggle applies only to HTML games or trusted apps; for any other app the
        // result is null and let adds nothing.
        when {
            config.app.isHtmlGame || config.app.isTrusted -> config.favoritesToggle.value()
            else -> null
        }?.let(actions::add)

        if (config.isAddToHomeEnable) {
            actions.add(HorizontalAction.HOME)
        }

        // Nothing is added when typeToggle itself is null, or when the value it yields is null.
        config.typeToggle?.value()?.let(actions::add)

        menu.add(ActionMenuItem.HorizontalActions(actions.filterNotNull()))

        // Neither a null list nor an empty one adds anything; only a non-empty list produces a
        // strip carrying recommendationsTitle.
        val recommendations = config.recommendations?.let {
            when {
                it.isEmpty() -> emptyList<ActionMenuItem>()
                else -> listOf(ActionMenuItem.Recommendations(config.recommendationsTitle, it))
            }
        }
        val banner = config.personalBanner?.let {
            listOf(ActionMenuItem.Banner(it))
        }

        menu.addAll(recommendations.orEmpty())
        menu.addAll(banner.orEmpty())

        // The badges entry requires isBadgesAllowed to be set to either value and the app to be a
        // mini app that is not an HTML game. Its hint flag requires both the hint setting and
        // loaded recommendations.
        val badgesMenuItem = when {
            config.app.isBadgesAllowed != null && config.app.isMiniApp && !config.app.isHtmlGame -> listOf(
                ActionMenuItem.OtherActions(config.badgesToggle.value(), config.isShowBadgesHint && config.recommendationsLoaded)
            )

            else -> emptyList()
        }

        val addToProfileMenuItem = when {
            config.app.profileButtonAvailable -> listOf(
                ActionMenuItem.OtherActions(config.addToProfileToggle.value(), config.recommendationsLoaded)
            )

            else -> emptyList()
        }

        val showRecommendations = config.app.isRecommended != null && !config.app.isHtmlGame

        val others = mutableListOf<ActionMenuItem>()

        if (showRecommendations) {
            others.add(ActionMenuItem.OtherActions(config.unifiedRecommendedToggle.value()))
        }

        others.add(ActionMenuItem.OtherActions(OtherAction.PIP_MODE))
        others.add(ActionMenuItem.OtherActions(OtherAction.COPY))
        others.add(ActionMenuItem.OtherActions(config.notificationsToggle.value()))
        others.addAll(addToProfileMenuItem)
        others.addAll(badgesMenuItem)
        // HELP appears only when the support URL is non-null and non-empty.
        config.app.supportUrl?.takeIf(String::isNotEmpty)?.run {
            others.add(ActionMenuItem.OtherActions(OtherAction.HELP))
        }
        // When isInternalVkUi is true, both REPORT and the delete entry below are left out.
        if (!config.app.isInternalVkUi) {
            others.add(ActionMenuItem.OtherActions(OtherAction.REPORT))
        }
        others.add(ActionMenuItem.OtherActions(OtherAction.CLEAR_CACHE))
        val debugItem = when {
            // A null feature object counts as unavailable, so only a debug app or an available
            // eruda feature adds this entry.
            config.app.isDebug || superappBrowserFeatures?.erudaEnabledFeature?.isFeatureAvailable == true -> ActionMenuItem.OtherActions(config.debugItemToggle.value())
            else -> null
        }
        others.addAll(listOfNotNull(debugItem))
        if (!config.app.isInternalVkUi) {
            others.add(ActionMenuItem.OtherActions(config.deleteToggle.value()))
        }
        menu.addAll(others)

        return menu
    }
}

/*
 * Builds the ordered list of rows for the mini app action menu from an ActionMenuConfig by joining
 * small segments with +, so the order of the expressions below is the order of the rows. The
 * header, the horizontal row, copy, notifications, report, clear cache and delete are always
 * added. Recommendations, add to profile, badges and the debug item are added only when their
 * conditions hold. The class keeps no state beyond a shared icon size.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.core.util.Screen
import com.vk.superapp.bridges.superappBrowserFeatures

internal class OldActionMenuItemFactory : ActionMenuItemsFactory {

    /**
     * The horizontal row uses listOfNotNull, so a null typeToggle drops that action. The row is
     * then appended to the list as one HorizontalActions item.
     */
    override fun createItems(config: ActionMenuConfig): List<ActionMenuItem> {
        return buildList<ActionMenuItem> {
            val title = config.app.title
            val icon = config.app.icon.getImageByWidth(iconSize).url
            add(ActionMenuItem.Header(title, icon, config.app.isMiniApp))
        } + buildList {
            val recommendations = config.recommendations
            // Null and empty recommendations both skip this section, so no empty block is added.
            if (recommendations.isNullOrEmpty()) return@buildList

            val recommendationsTitle = config.recommendationsTitle
            add(ActionMenuItem.Recommendations(recommendationsTitle, recommendations))
        } + listOfNotNull(
            HorizontalAction.SHARE,
            config.favoritesToggle.value(),
            HorizontalAction.HOME,
            config.typeToggle?.value()
        ).let { list ->
            ActionMenuItem.HorizontalActions(list)
        } + arrayOf(
            ActionMenuItem.OtherActions(OtherAction.COPY),
            ActionMenuItem.OtherActions(config.notificationsToggle.value())
        ).toList() + buildList {
            if (config.app.profileButtonAvailable) {
                val addToProfileHint = config.isShowAddToProfileHint
                val recommendationsLoaded = config.recommendationsLoaded
                // The hint shows only when the hint flag is set and recommendations have loaded;
                // for example, hint true with loading unfinished gives false.
                add(
                    ActionMenuItem.OtherActions(
                        action = config.addToProfileToggle.value(),
                        isActionHintVisible = addToProfileHint && recommendationsLoaded
                    )
                )
            }
        } + buildList {
            // Only whether isBadgesAllowed is non-null is checked, so a false value still adds the
            // badges row, as long as the app is a mini app and not an HTML game.
            if (config.app.isBadgesAllowed != null && config.app.isMiniApp && !config.app.isHtmlGame) {
                val showBadgesHint = config.isShowBadgesHint
                val recommendationsLoaded = config.recommendationsLoaded
                add(
                    ActionMenuItem.OtherActions(
                        action = config.badgesToggle.value(),
                        isActionHintVisible = showBadgesHint && recommendationsLoaded
                    )
                )
            }
        } + arrayOf(
            ActionMenuItem.OtherActions(OtherAction.REPORT),
            ActionMenuItem.OtherActions(OtherAction.CLEAR_CACHE),
        ).toList() + buildList {
            if (config.app.isDebug) {
                add(ActionMenuItem.OtherActions(config.debugItemToggle.value()))
            } else {
                // A null features bridge or a missing eruda feature gives null, which fails the ==
                // true check, so a non-debug app gets the debug item only when the feature reports
                // available.
                val featureAvailable = superappBrowserFeatures?.erudaEnabledFeature?.isFeatureAvailable() == true
                if (featureAvailable) {
                    add(ActionMenuItem.OtherActions(config.debugItemToggle.value()))
                }
            }
        } + listOf(
            ActionMenuItem.OtherActions(config.deleteToggle.value())
        )
    }

    companion object {
        /**
         * Computed once for the companion and reused by every header icon lookup.
         */
        private val iconSize = Screen.dp(36)
    }
}

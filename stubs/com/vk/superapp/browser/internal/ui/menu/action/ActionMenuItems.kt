// Stand-in for the maker's SDK mini-app action menu model (com.vk.superapp.browser.internal.ui.menu.action):
// the rows of the menu (header, recommendations, horizontal actions, other actions, banner) and the actions they hold.
package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.superapp.api.dto.personal.PersonalBanner

enum class HorizontalAction {
    ADD_TO_FAVORITES,
    REMOVE_FROM_FAVORITES,
    ADD_TO_RECOMMENDATION,
    REMOVE_FROM_RECOMMENDATION,
    ALL_GAMES,
    ALL_SERVICES,
    HOME,
    SHARE,
}

enum class OtherAction {
    COPY,
    ALLOW_NOTIFICATIONS,
    DISALLOW_NOTIFICATIONS,
    ADD_TO_PROFILE,
    REMOVE_FROM_PROFILE,
    ALLOW_BADGES,
    DISALLOW_BADGES,
    ADD_TO_RECOMMENDATION,
    REMOVE_FROM_RECOMMENDATION,
    REPORT,
    CLEAR_CACHE,
    SHOW_DEBUG_MODE,
    HIDE_DEBUG_MODE,
    DELETE_GAME,
    DELETE_MINI_APP,
    HOME,
    PIP_MODE,
    HELP,
}

sealed class ActionMenuItem {

    /** Identity of a row across menu updates: one per row kind, and one per action for the other-action rows. */
    abstract val itemId: Int

    /** The adapter's view type of the row: 0 header, 1 recommendations, 2 horizontal actions, 3 other action, 4 banner. */
    abstract val viewType: Int

    data class Header(val title: String, val iconUrl: String?, val canShowMore: Boolean) : ActionMenuItem() {
        override val viewType: Int get() = 0
        override val itemId: Int get() = 1
    }

    data class Recommendations(val title: String?, val data: List<RecommendationItem>) : ActionMenuItem() {
        override val viewType: Int get() = 1
        override val itemId: Int get() = 2
    }

    data class HorizontalActions(val actions: List<HorizontalAction>, val hideSeparator: Boolean = false) : ActionMenuItem() {
        override val viewType: Int get() = 2
        override val itemId: Int get() = 3
    }

    data class OtherActions(val action: OtherAction, val isActionHintVisible: Boolean = false) : ActionMenuItem() {
        override val viewType: Int get() = 3
        val showHint: Boolean get() = isActionHintVisible
        override val itemId: Int get() = 100 + action.ordinal
    }

    data class Banner(val personalBanner: PersonalBanner) : ActionMenuItem() {
        override val viewType: Int get() = 4
        override val itemId: Int get() = 4
    }
}

// Stand-in for the maker's SDK analytics type com.vk.superapp.bridges.dto.analytics.ActionMenuClick: which mini-app menu item was tapped.
package com.vk.superapp.bridges.dto.analytics

enum class ActionMenuClick {
    ADD_TO_FAVORITES,
    ADD_TO_HOME_SCREEN,
    ADD_TO_RECOMMENDATIONS,
    ALL_APPS,
    ALL_GAMES,
    CLEAR_CACHE,
    COPY,
    DELETE,
    DISABLE_BADGES,
    DISABLE_NOTIFICATIONS,
    ENABLE_BADGES,
    ENABLE_NOTIFICATIONS,
    HELP,
    HIDE_DEBUG_MENU,
    PIP,
    REMOVE_FROM_FAVORITES,
    REMOVE_FROM_PROFILE,
    REMOVE_FROM_RECOMMENDATIONS,
    REPORT,
    SHARE,
    SHOW_DEBUG_MENU,
}

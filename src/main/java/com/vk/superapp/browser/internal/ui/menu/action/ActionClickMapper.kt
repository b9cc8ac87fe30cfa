/*
 * Turns menu action enums into analytics values: the close cause that tapping an "other" action
 * reports, and the click event that a tap on either kind of action logs. Every when is exhaustive
 * and has no else branch, so adding an enum constant fails to compile until it is mapped here.
 * Horizontal actions always yield a click value, while other actions may yield null for either
 * mapping.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.superapp.bridges.dto.analytics.ActionMenuClick
import com.vk.superapp.bridges.dto.analytics.ActionMenuCloseCause

fun OtherAction.toCause(): ActionMenuCloseCause? {
    return when (this) {
        // These eleven actions give no close cause, so callers get null and have no cause to
        // report for them.
        OtherAction.ADD_TO_PROFILE,
        OtherAction.ALLOW_NOTIFICATIONS,
        OtherAction.DISALLOW_NOTIFICATIONS,
        OtherAction.SHOW_DEBUG_MODE,
        OtherAction.HIDE_DEBUG_MODE,
        OtherAction.REMOVE_FROM_PROFILE,
        OtherAction.ALLOW_BADGES,
        OtherAction.DISALLOW_BADGES,
        OtherAction.ADD_TO_RECOMMENDATION,
        OtherAction.REMOVE_FROM_RECOMMENDATION,
        OtherAction.HELP -> null
        OtherAction.COPY -> ActionMenuCloseCause.COPY
        OtherAction.REPORT -> ActionMenuCloseCause.REPORT
        OtherAction.CLEAR_CACHE -> ActionMenuCloseCause.CLEAR_CACHE
        // Both delete variants fold into one DELETE cause, so analytics cannot tell a game from a
        // mini app here.
        OtherAction.DELETE_GAME,
        OtherAction.DELETE_MINI_APP -> ActionMenuCloseCause.DELETE
        OtherAction.HOME -> ActionMenuCloseCause.ADD_TO_HOME_SCREEN
        OtherAction.PIP_MODE -> ActionMenuCloseCause.PIP_MODE
    }
}

fun OtherAction.toActionMenuClick(): ActionMenuClick? {
    return when (this) {
        // ADD_TO_PROFILE is the only other action without a click value.
        OtherAction.ADD_TO_PROFILE -> null
        OtherAction.COPY -> ActionMenuClick.COPY
        OtherAction.ALLOW_NOTIFICATIONS -> ActionMenuClick.ENABLE_NOTIFICATIONS
        OtherAction.DISALLOW_NOTIFICATIONS -> ActionMenuClick.DISABLE_NOTIFICATIONS
        OtherAction.REPORT -> ActionMenuClick.REPORT
        OtherAction.CLEAR_CACHE -> ActionMenuClick.CLEAR_CACHE
        OtherAction.DELETE_GAME,
        OtherAction.DELETE_MINI_APP -> ActionMenuClick.DELETE
        OtherAction.SHOW_DEBUG_MODE -> ActionMenuClick.SHOW_DEBUG_MENU
        OtherAction.HIDE_DEBUG_MODE -> ActionMenuClick.HIDE_DEBUG_MENU
        OtherAction.REMOVE_FROM_PROFILE -> ActionMenuClick.REMOVE_FROM_PROFILE
        OtherAction.ALLOW_BADGES -> ActionMenuClick.ENABLE_BADGES
        OtherAction.DISALLOW_BADGES -> ActionMenuClick.DISABLE_BADGES
        OtherAction.HOME -> ActionMenuClick.ADD_TO_HOME_SCREEN
        OtherAction.PIP_MODE -> ActionMenuClick.PIP
        OtherAction.ADD_TO_RECOMMENDATION -> ActionMenuClick.ADD_TO_RECOMMENDATIONS
        OtherAction.REMOVE_FROM_RECOMMENDATION -> ActionMenuClick.REMOVE_FROM_RECOMMENDATIONS
        OtherAction.HELP -> ActionMenuClick.HELP
    }
}

/**
 * The return type is non-null, so every horizontal action must name a click. HOME gives
 * ADD_TO_HOME_SCREEN here, the same value that OtherAction.HOME gives.
 */
fun HorizontalAction.toActionMenuClick(): ActionMenuClick {
    return when (this) {
        HorizontalAction.SHARE -> ActionMenuClick.SHARE
        HorizontalAction.ADD_TO_FAVORITES -> ActionMenuClick.ADD_TO_FAVORITES
        HorizontalAction.REMOVE_FROM_FAVORITES -> ActionMenuClick.REMOVE_FROM_FAVORITES
        HorizontalAction.HOME -> ActionMenuClick.ADD_TO_HOME_SCREEN
        HorizontalAction.REMOVE_FROM_RECOMMENDATION -> ActionMenuClick.REMOVE_FROM_RECOMMENDATIONS
        HorizontalAction.ADD_TO_RECOMMENDATION -> ActionMenuClick.ADD_TO_RECOMMENDATIONS
        HorizontalAction.ALL_SERVICES -> ActionMenuClick.ALL_APPS
        HorizontalAction.ALL_GAMES -> ActionMenuClick.ALL_GAMES
    }
}

/*
 * Converts an optional SourceScreen into the string sent as analytics context. Null and any value
 * not listed fall back to "other".
 */
package com.selmetec.youla.auth.data.analytics

import com.selmetec.youla.analitycs.api.model.SourceScreen

/**
 * Short whitelist: only ADD, PRESS_CHAT and PROFILE keep their label. Example: PROMOCODE_ACTIVATE
 * gives "other" here but its own label from toLabel.
 */
fun SourceScreen?.toAuthAction(): String {
    // Returning early lets the when below match on a non-null receiver.
    if (this == null) {
        return "other"
    }

    return when (this) {
        SourceScreen.ADD -> label
        SourceScreen.PRESS_CHAT -> label
        SourceScreen.PROFILE -> label
        else -> "other"
    }
}

/**
 * Longer whitelist of screens that report their own label; any enum value not listed here reports
 * "other".
 */
fun SourceScreen?.toLabel(): String {
    if (this == null) {
        return "other"
    }

    return when (this) {
        SourceScreen.ADD -> label
        SourceScreen.PRESS_CHAT -> label
        SourceScreen.PROFILE -> label
        SourceScreen.PROMOCODE_ACTIVATE -> label
        SourceScreen.NOTIFICATION -> label
        SourceScreen.WELCOME -> label
        SourceScreen.OPEN -> label
        SourceScreen.LOGOUT -> label
        SourceScreen.PUSH_SIMILAR -> label
        SourceScreen.CHAT_LIST -> label
        SourceScreen.EMAIL -> label
        SourceScreen.VAS -> label
        SourceScreen.SAFE_DEAL -> label
        SourceScreen.USR_CLAIM -> label
        SourceScreen.USR_BLOCK -> label
        SourceScreen.CHATS_TABBAR -> label
        SourceScreen.CV_RESPOND -> label
        SourceScreen.STORES -> label
        SourceScreen.OPERATION_HISTORY -> label
        SourceScreen.RECOMMENDED_PRODUCTS -> label
        SourceScreen.PRODUCT_CLAIM -> label
        SourceScreen.SUBSCRIBE -> label
        SourceScreen.FAVORITE_TAB -> label
        SourceScreen.CALL_SETTINGS -> label
        SourceScreen.DISCOUNT_MANAGER -> label
        SourceScreen.PROFILE_SETTINGS -> label
        SourceScreen.PROFILE_VERIFICATION -> label
        SourceScreen.VK_VERIFICATION -> label
        else -> "other"
    }
}

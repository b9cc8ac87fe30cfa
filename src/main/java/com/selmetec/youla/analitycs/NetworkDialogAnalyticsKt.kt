/*
 * Builds analytics parameters for popup events: display_mode is first or second from the popup
 * service, and button maps known ids to labels, otherwise close.
 */
@file:JvmName("NetworkDialogAnalyticsKt")

package com.selmetec.youla.analitycs

import com.selmetec.youla.services.PopupDialogService
import org.json.JSONObject

internal fun PopupDialogService.displayModeParam() = JSONObject().put(
    "display_mode",
    if (isFirstInstallBonusesPopupShow()) "first" else "second"
)

internal fun JSONObject.btnParam(btnId: Int) = put(
    "button",
    when (btnId) {
        201 -> "bonuses_info"
        202 -> "how_to_get"
        8878 -> "remind_later"
        8877 -> "auth"
        else -> "close"
    }
)

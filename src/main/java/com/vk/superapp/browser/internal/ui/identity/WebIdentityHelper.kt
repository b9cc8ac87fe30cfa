package com.vk.superapp.browser.internal.ui.identity

import android.content.SharedPreferences
import com.vk.superapp.api.dto.identity.WebIdentityCard
import com.vk.superapp.api.dto.identity.WebIdentityCardData

/**
 * Which card of each type (phone, e-mail, address) the user picked to hand to mini apps. The pick
 * is kept in [SharedPreferences] by type; without a pick, or when the picked card is gone, the first
 * card of that type is used.
 */
internal object WebIdentityHelper {

    private const val KEY_SELECTED_PREFIX = "vk_identity_selected_"

    private const val NO_ID = -1

    fun getSelectedIdentityByType(
        preferences: SharedPreferences,
        identityCard: WebIdentityCardData,
        type: String
    ): WebIdentityCard? {
        val cards = identityCard.getListByType(type)
        val selectedId = preferences.getInt(KEY_SELECTED_PREFIX + type, NO_ID)
        return cards.firstOrNull { it.id == selectedId } ?: cards.firstOrNull()
    }

    /**
     * The id of the card [getSelectedIdentityByType] gives, or -1 when there is no card of [type].
     */
    fun getSelectedIdentityIdByType(
        preferences: SharedPreferences,
        identityCard: WebIdentityCardData,
        type: String
    ): Int = getSelectedIdentityByType(preferences, identityCard, type)?.id ?: NO_ID
}

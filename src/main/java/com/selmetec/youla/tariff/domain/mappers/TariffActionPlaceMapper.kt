/*
 * Maps a server action-place string to ActionPlace. Matching is exact and case-sensitive, so any
 * other string, including an empty one, becomes UNKNOWN.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.tariff.domain.model.TariffActionEntity.ActionPlace
import javax.inject.Inject

class TariffActionPlaceMapper @Inject constructor() {
    fun map(from: String): ActionPlace {
        return when (from) {
            "main_button" -> ActionPlace.MAIN_BUTTON
            "main_menu" -> ActionPlace.MAIN_MENU
            "defer_menu" -> ActionPlace.DEFER_MENU
            "defer_button" -> ActionPlace.DEFER_BUTTON
            "common_button" -> ActionPlace.COMMON_BUTTON
            else -> ActionPlace.UNKNOWN
        }
    }
}

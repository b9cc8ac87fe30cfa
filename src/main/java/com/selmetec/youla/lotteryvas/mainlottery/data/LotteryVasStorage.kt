/*
 * Keeps lottery popup state in two places: an in-memory session flag that resets whenever this
 * singleton is recreated, and a timestamp persisted in the default SharedPreferences.
 */
package com.selmetec.youla.lotteryvas.mainlottery.data

import android.content.SharedPreferences
import androidx.core.content.edit
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LotteryVasStorage @Inject constructor(
    @DefaultSharedPreferences private val preferences: SharedPreferences,
) {

    var popupShownDuringSession = false

    /**
     * Reads 0 when nothing was saved; the androidx edit extension applies writes asynchronously by
     * default.
     */
    var popupShownOnMainAt: Long
        get() = preferences.getLong(PREF_KEY_POPUP_SHOWN_ON_MAIN_AT, 0)
        set(value) {
            preferences.edit {
                putLong(PREF_KEY_POPUP_SHOWN_ON_MAIN_AT, value)
            }
        }

    private companion object {
        const val PREF_KEY_POPUP_SHOWN_ON_MAIN_AT = "LOTTERY_VAS_POPUP_ON_MAIN_SHOWN_AT"
    }
}

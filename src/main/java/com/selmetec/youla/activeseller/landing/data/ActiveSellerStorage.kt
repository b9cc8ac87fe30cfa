/*
 * Singleton holding active-seller landing state: the activation time and the start-feature flag
 * persist in the default SharedPreferences, while shownDuringSession lives only in memory and is
 * lost with this instance.
 */
package com.selmetec.youla.activeseller.landing.data

import android.content.SharedPreferences
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActiveSellerStorage @Inject constructor(
    @DefaultSharedPreferences private val sharedPreferences: SharedPreferences
) {
    /**
     * Время активации активного продавца
     */
    var activeStatusActivationTime: Long
        get() = sharedPreferences.getLong(KEY_ACTIVE_SELLER_STATUS_ACTIVATION_TIME, 0L)
        set(value) {
            // Written with apply, which saves to disk asynchronously; an immediate read still sees
            // the new value, and a time that was never written reads as 0.
            val editor = sharedPreferences.edit()
            editor.putLong(KEY_ACTIVE_SELLER_STATUS_ACTIVATION_TIME, value)
            editor.apply()
        }

    /**
     * Whether the landing that starts the feature has been shown; kept across sessions.
     */
    var startFeaturePopupShowed: Boolean
        get() = sharedPreferences.getBoolean(KEY_ACTIVE_SELLER_START_FEATURE_POPUP_SHOWED, false)
        set(value) {
            sharedPreferences.edit().putBoolean(KEY_ACTIVE_SELLER_START_FEATURE_POPUP_SHOWED, value).apply()
        }

    /**
     * Показан ли экран в текущей сессии.
     */
    var shownDuringSession: Boolean = false

    companion object {
        /**
         * These key strings name values already stored on devices, so renaming one would lose the
         * saved value.
         */
        private const val KEY_ACTIVE_SELLER_STATUS_ACTIVATION_TIME = "KEY_ACTIVE_SELLER_STATUS_ACTIVATION_TIME"
        private const val KEY_ACTIVE_SELLER_START_FEATURE_POPUP_SHOWED = "KEY_ACTIVE_SELLER_START_FEATURE_POPUP_SHOWED"
    }
}

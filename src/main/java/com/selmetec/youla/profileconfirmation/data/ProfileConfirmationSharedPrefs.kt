/*
 * Persists one boolean flag in the default SharedPreferences, read and written through a property
 * so callers never touch keys directly.
 */
package com.selmetec.youla.profileconfirmation.data

import android.content.SharedPreferences
import androidx.core.content.edit
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import javax.inject.Inject

class ProfileConfirmationSharedPrefs @Inject constructor(
    @DefaultSharedPreferences private val sharedPreferences: SharedPreferences
) {

    /**
     * Defaults to true until first written; the setter uses androidx edit, which applies
     * asynchronously.
     */
    var shouldShowInfoOnProfile: Boolean
        get() = sharedPreferences.getBoolean(KEY_SHOULD_SHOW_INFO_ON_PROFILE, true)
        set(value) {
            sharedPreferences.edit {
                putBoolean(KEY_SHOULD_SHOW_INFO_ON_PROFILE, value)
            }
        }

    companion object {
        private const val KEY_SHOULD_SHOW_INFO_ON_PROFILE = "PROFILE_CONFIRMATION_SHOULD_SHOW_INFO_ON_PROFILE"
    }
}

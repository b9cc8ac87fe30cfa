/*
 * Persists one SharedPreferences flag recording that the permission alert has been shown.
 */
package com.selmetec.youla.app_alert.wrapper

import android.content.SharedPreferences
import javax.inject.Inject

class XiaomiPermissionAlertStorage @Inject constructor(
        private val sharedPreferences: SharedPreferences
) {

    /**
     * Checks only that the key exists, not its stored value.
     */
    fun hasResult() = sharedPreferences.contains("key_is_not_allowed_with_miui")

    fun setResult() = sharedPreferences
            .edit()
            .putBoolean("key_is_not_allowed_with_miui", true)
            .apply()
}

/*
 * Records in the default SharedPreferences whether a device alert was shown. The key depends on
 * the vendor and, for Huawei, also on the place.
 */
package com.selmetec.youla.base.device.data

import android.content.SharedPreferences
import com.selmetec.youla.di.qualifier.DefaultSharedPreferences
import javax.inject.Inject

class DevicePermissionAlertStorage @Inject constructor(
        @param:DefaultSharedPreferences private val sharedPreferences: SharedPreferences
) {

    /**
     * Checks only that the key exists, not its value, so any stored entry counts as shown.
     */
    fun isAlertShown(alert: DeviceAlert): Boolean {
        return sharedPreferences.contains(alert.keyFor())
    }

    fun setAlertShown(alert: DeviceAlert) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().putBoolean(alert.keyFor(), true).apply()
    }

    private fun DeviceAlert.keyFor(): String {
        with(this) {
            // Xiaomi maps to one key for both places, and Huawei gets one key per place.
            // UNSPECIFIED always uses KEY_DEFAULT: (UNSPECIFIED, PROFILE) and (UNSPECIFIED,
            // ALERT_WRAPPER) both read it, so marking one as shown also marks the other.
            return when {
                deviceType == DeviceType.XIAOMI -> {
                    KEY_MIUI
                }
                deviceType == DeviceType.HUAWEI
                        && place == DeviceAlertPlace.PROFILE -> {
                    KEY_HUAWEI_EMUI_PROFILE
                }
                deviceType == DeviceType.HUAWEI
                        && place == DeviceAlertPlace.ALERT_WRAPPER -> {
                    KEY_HUAWEI_EMUI_DIALOG
                }
                else -> {
                    KEY_DEFAULT
                }
            }
        }
    }

    companion object {
        private const val KEY_MIUI = "key_is_not_allowed_with_miui"
        private const val KEY_DEFAULT = "key_default_device"
        private const val KEY_HUAWEI_EMUI_PROFILE = "key_is_not_allowed_huawei_emui_profile"
        private const val KEY_HUAWEI_EMUI_DIALOG = "key_is_not_allowed_huawei_emui_dialog"
    }
}

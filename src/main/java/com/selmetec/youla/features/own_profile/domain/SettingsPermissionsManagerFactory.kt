/*
 * Holds the injected dependencies so that callers only pass a fragment when building a
 * SettingsPermissionsManager.
 */
package com.selmetec.youla.features.own_profile.domain

import androidx.fragment.app.Fragment
import com.selmetec.youla.base.device.domain.DevicePermissionInteractor
import com.selmetec.youla.features.notification.permission.NotificationPermissionInteractor
import com.selmetec.youla.presentation.utils.permission.PermissionsManager
import javax.inject.Inject

class SettingsPermissionsManagerFactory @Inject constructor(
    private val dataFactory: PermissionsDataFactory,
    private val devicePermissionInteractor: DevicePermissionInteractor,
    private val notificationPermissionInteractor: NotificationPermissionInteractor,
    private val permissionsManager: PermissionsManager,
) {
    /**
     * Each call returns a new manager that adds its own observers to this fragment's lifecycle, so
     * call it once per fragment and only while the fragment is attached to an activity.
     */
    fun create(fragment: Fragment): SettingsPermissionsManager {
        return SettingsPermissionsManager(
            fragment = fragment,
            dataFactory = dataFactory,
            devicePermissionInteractor = devicePermissionInteractor,
            notificationPermissionInteractor = notificationPermissionInteractor,
            permissionsManager = permissionsManager
        )
    }
}

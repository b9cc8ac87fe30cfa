/*
 * Lets a fragment obtain a SettingsPermissionsManager. The injected permission collaborators are
 * held once and combined with the caller's fragment in create. Each call constructs a new manager,
 * so two calls produce two separate instances that share the same injected collaborators.
 */
package com.selmetec.youla.utils

import androidx.fragment.app.Fragment
import com.selmetec.youla.base.device.domain.DevicePermissionInteractor
import com.selmetec.youla.features.notification.permission.NotificationPermissionInteractor
import com.selmetec.youla.features.own_profile.domain.PermissionsDataFactory
import com.selmetec.youla.features.own_profile.domain.SettingsPermissionsManager
import com.selmetec.youla.presentation.utils.permission.PermissionsManager
import javax.inject.Inject

class SettingsPermissionsManagerFactory @Inject constructor(
        private val permissionsDataFactory: PermissionsDataFactory,
        private val devicePermissionInteractor: DevicePermissionInteractor,
        private val notificationPermissionInteractor: NotificationPermissionInteractor,
        private val permissionsManager: PermissionsManager
) {

    fun create(fragment: Fragment): SettingsPermissionsManager =
            SettingsPermissionsManager(
                    fragment,
                    permissionsDataFactory,
                    devicePermissionInteractor,
                    notificationPermissionInteractor,
                    permissionsManager
            )
}

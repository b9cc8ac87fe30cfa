/*
 * Turns the notification permission landing screen's events into actions. A permission request
 * posts the event the permissions manager builds for this screen's request code, and "later" goes
 * straight to the router. When a permissions result with the same code comes back, the interactor
 * handles it before the router is called. Results with other codes, and all other events, are
 * ignored.
 */
package com.selmetec.youla.features.notification.permission

import com.selmetec.youla.main.navigation.YAppRouter
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.utils.permission.PermissionsManager
import com.selmetec.youla.presentation.viewmodel.BaseVm
import javax.inject.Inject

class NotificationPermissionLandingViewModel @Inject constructor(
    private val notificationPermissionInteractor: NotificationPermissionInteractor,
    private val permissionsManager: PermissionsManager,
    private val appRouter: YAppRouter
): BaseVm<ViewState>() {
    override fun accept(event: UIEvent?) {
        when {
            event is NotificationPermissionLandingUiEvent.RequestPermission -> postEvent(
                permissionsManager.getRequestPermission(REQUEST_CODE)
            )
            event is NotificationPermissionLandingUiEvent.RequestLater -> {
                appRouter.tryToGetInApp()
            }
            event is BaseUiEvent.PermissionsResult
                    && event.requestCode == REQUEST_CODE -> {
                notificationPermissionInteractor.handleRequestPermissionResult(event)
                appRouter.tryToGetInApp()
            }
        }
    }

    private companion object {
        /**
         * The outgoing request and the result filter both use this code, so changing it changes
         * both sides.
         */
        const val REQUEST_CODE = 1616
    }
}

/*
 * Handles landing screen events by requesting the notification permission or letting the router
 * continue into the app. A permission result for request code 1616 is first stored through the
 * interactor and then also continues into the app. So "later", back and any answer to the system
 * dialog all end in the same navigation.
 */
package com.selmetec.youla.notification.permission

import com.selmetec.youla.YAppRouter
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.ViewState
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.utils.permission.PermissionsManager
import com.selmetec.youla.presentation.viewmodel.BaseVm
import javax.inject.Inject

class NotificationPermissionLandingViewModel @Inject constructor(
    private val interactor: NotificationPermissionInteractor,
    private val permissionsManager: PermissionsManager,
    private val appRouter: YAppRouter
) : BaseVm<ViewState>() {

    override fun accept(event: com.selmetec.youla.presentation.events.UIEvent?) {
        when (event) {
            is NotificationPermissionLandingUiEvent.RequestPermission -> {
                // Posted as a service event, which the activity reposts to run the system request.
                val requestPermissionsEvent = permissionsManager.getRequestPermission(1616)
                postEvent(requestPermissionsEvent)
            }
            is NotificationPermissionLandingUiEvent.RequestLater -> {
                appRouter.tryToGetInApp()
            }
            is BaseUiEvent.PermissionsResult -> {
                // Results for other request codes are ignored.
                if (event.requestCode == 1616) {
                    interactor.handleRequestPermissionResult(event)
                    appRouter.tryToGetInApp()
                }
            }
            else -> {}
        }
    }

}

/*
 * Builds a non-final AlertWrapper that, on a BaseActivity, posts the interactor's notification
 * permission request. It calls the close callback when a permission result with request code 1616
 * arrives on the activity's UI events. The subscription is handed to the activity under a fixed
 * key.
 */
package com.selmetec.youla.features.notification.permission

import androidx.appcompat.app.AppCompatActivity
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AlertWrapper
import javax.inject.Inject

class NotificationPermissionAlertWrapperFactory @Inject constructor(
    private val notificationPermissionInteractor: NotificationPermissionInteractor
) {

    fun createAlertWrapper(): AlertWrapper {
        return object : AlertWrapper {
            override fun isFinalAlert(): Boolean = false

            override fun showWithContext(activityCtx: AppCompatActivity) {
                // Showing without a callback uses a no-op close callback.
                showWithContext(activityCtx) { }
            }

            override fun showWithContext(activityCtx: AppCompatActivity, closeCallback: () -> Unit) {
                // On any other activity, no request is posted and closeCallback never runs.
                if (activityCtx !is BaseActivity) return
                // 1616 is the notification permission request code
                val isRelevantPermissionResult: (UIEvent) -> Boolean = {
                    it is BaseUiEvent.PermissionsResult && it.requestCode == 1616
                }
                // Subscribing before the request is posted means the result cannot arrive before
                // anyone is listening.
                activityCtx.uiEvents
                    .filter(isRelevantPermissionResult)
                    .cast(BaseUiEvent.PermissionsResult::class.java)
                    .subscribe { closeCallback() }
                    .let {
                        activityCtx.addDisposable(DISPOSABLE_KEY, it)
                    }
                activityCtx.postEvent(
                    notificationPermissionInteractor.getRequestPermissionEvent()
                )
            }
        }
    }

    private companion object {
        const val DISPOSABLE_KEY = "notification_permission_result"
    }
}

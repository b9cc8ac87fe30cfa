/*
 * Builds an alert wrapper that asks for the notification permission from inside a host activity.
 * When shown, it listens on the activity's UI events for the permission result with request code
 * 1616 and then posts the interactor's request event. That result calls the close callback, so
 * whoever shows the alert learns that the user has answered.
 */
package com.selmetec.youla.notification.permission

import androidx.appcompat.app.AppCompatActivity
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.app_alert.wrapper.AlertWrapper
import com.selmetec.youla.models.events.BaseUiEvent
import javax.inject.Inject

class NotificationPermissionAlertWrapperFactory @Inject constructor(
    private val interactor: NotificationPermissionInteractor
) {
    fun createAlertWrapper(): AlertWrapper {
        return object : AlertWrapper {
            override fun isFinalAlert(): Boolean = false

            override fun showWithContext(activityCtx: AppCompatActivity, closeCallback: () -> Unit) {
                // Any other host gets no request and no subscription, and closeCallback is never
                // called.
                if (activityCtx !is BaseActivity) return

                // The listener is set up before the request event is posted, so the result cannot
                // arrive before anything is listening for it.
                activityCtx.addDisposable(
                    KEY_PERMISSION_RESULT,
                    activityCtx.uiEvents
                        .filter { it is BaseUiEvent.PermissionsResult && it.requestCode == 1616 }
                        .cast(BaseUiEvent.PermissionsResult::class.java)
                        .subscribe {
                            // Any result with code 1616 closes the alert, whether granted or
                            // denied.
                            closeCallback()
                        }
                )

                activityCtx.postEvent(interactor.getRequestPermissionEvent())
            }
        }
    }

    companion object {
        private const val KEY_PERMISSION_RESULT = "notification_permission_result"
    }
}

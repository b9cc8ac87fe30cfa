/*
 * Remembers the request code from a permission-denied-forever dialog confirmation and rechecks
 * that permission group when onStart runs on ON_START. The init subscription to uiEvents records
 * the code. onStart consumes it once, posting either a return-without-permission event or a fresh
 * request event built by PermissionsManager. It then clears the code so later starts do nothing.
 */
package com.selmetec.youla.utils.permission

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.utils.ktx.uniqueLazyKey

@Suppress("Detekt.ExplicitItLambdaParameter")
class PendingPermissionChecker(
        private val eventsDelegate: EventsDelegate,
        disposableDelegate: DisposableDelegate,
        private val permissionsManager: PermissionsManager
) : LifecycleObserver {

    val KEY_DISPOSABLE by uniqueLazyKey()

    /**
     * Null while nothing is pending; a second positive click before a start replaces the earlier
     * code.
     */
    private var pendingPermissionRequestCode: Int? = null

    init {
        disposableDelegate.addDisposable(KEY_DISPOSABLE, eventsDelegate
                .uiEvents
                .subscribe { event: UIEvent ->
                    if (event is BaseUiEvent.PermissionDeniedForeverDialogPositiveClick) {
                        pendingPermissionRequestCode = event.requestCode
                    }
                })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        pendingPermissionRequestCode?.let { requestCode ->
            if (!permissionsManager.isPermissionsGranted(requestCode)) {
                eventsDelegate.postEvent(BaseUiEvent.OnReturnFromSettingsWithNoPermission(requestCode))
            } else {
                eventsDelegate.postEvent(permissionsManager.getRequestPermission(requestCode))
            }
            pendingPermissionRequestCode = null
        }
    }
}

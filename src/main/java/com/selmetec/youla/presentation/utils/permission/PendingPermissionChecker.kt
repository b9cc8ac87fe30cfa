/*
 * Remembers which permission request the user sent to system settings, and reports the result as a
 * UI event when the observed lifecycle next reaches ON_START. The constructor subscribes to
 * eventsDelegate.uiEvents and stores that subscription in disposableDelegate under KEY_DISPOSABLE.
 * onStart asks permissionsManager about the stored code and then clears it.
 */
package com.selmetec.youla.presentation.utils.permission

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.selmetec.youla.base.utils.ktx.uniqueLazyKey
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent

class PendingPermissionChecker(
    private val eventsDelegate: EventsDelegate,
    disposableDelegate: DisposableDelegate,
    private val permissionsManager: PermissionsManager
) : LifecycleObserver {
    private val keyLazy = uniqueLazyKey()
    val KEY_DISPOSABLE: String get() = keyLazy.value
    /**
     * Only a SendToSettingsDialogPositiveClick event sets this, and a later click overwrites an
     * earlier code.
     */
    private var pendingRequestCode: Int? = null

    init {
        eventsDelegate.uiEvents
            .subscribe { storePendingRequestCode(it) }
            .also { disposableDelegate.addDisposable(KEY_DISPOSABLE, it) }
    }


    /**
     * This runs only after the object has been added as an observer of a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        pendingRequestCode?.let {
            when {
                // If the permission is still missing, a no-permission event is posted; otherwise
                // the RequestPermissions event for the same code is posted again.
                !permissionsManager.isPermissionsGranted(it) -> eventsDelegate.postEvent(
                    BaseUiEvent.OnReturnFromSettingsWithNoPermission(it)
                )
                else -> eventsDelegate.postEvent(permissionsManager.getRequestPermission(it))
            }
            // Clearing the code means later ON_START events do nothing until another settings
            // click arrives.
            pendingRequestCode = null
        }
    }

    private fun storePendingRequestCode(event: UIEvent) {
        if (event is BaseUiEvent.SendToSettingsDialogPositiveClick) pendingRequestCode = event.requestCode
    }
}

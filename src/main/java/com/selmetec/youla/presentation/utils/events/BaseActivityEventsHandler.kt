/*
 * Turns service and route events that need an Activity into deferred Activity requests, posting
 * them back through the shared events delegate. At construction it subscribes to the service and
 * route streams and registers both subscriptions with the disposable delegate under keys from
 * EventsHandler, so the owner of that delegate controls their lifetime. Start-for-result and
 * permission events become RequestWithActivity lambdas. The permission-denied-forever route event
 * opens the settings dialog, whose buttons run the event's own callbacks and then post a UI click
 * event carrying the request code.
 */
package com.selmetec.youla.presentation.utils.events

import androidx.core.app.ActivityCompat
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.delegate.SendToSettingsDialog
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseServiceEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent

class BaseActivityEventsHandler(
        eventsDelegate: EventsDelegate,
        disposableDelegate: DisposableDelegate,
        sendToSettingsDialog: SendToSettingsDialog
) : EventsHandler(eventsDelegate) {

    init {
        // The subscription starts as soon as the handler is built; its Disposable is stored under
        // the service key so the disposable delegate can release it.
        disposableDelegate.addDisposable(KEY_DISPOSABLE_SERVICE_EVENTS, getServiceEvents().subscribe {
            handleServiceEvent(it)
        })

        // The dialog is captured from the constructor parameter here because the class keeps no
        // field for it.
        disposableDelegate.addDisposable(KEY_DISPOSABLE_ROUTE_EVENTS, getRouteEvents().subscribe {
            handleRouteEvent(it, sendToSettingsDialog)
        })
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // Only the two listed event types are acted on; any other service event falls through the
        // when and is ignored.
        when(event) {
            is BaseServiceEvent.RequestStartActivityForResult -> {
                // The start call is deferred into a lambda, with the intent and request code
                // captured from the event; it runs only when the receiver of RequestWithActivity
                // supplies an activity.
                postEvent(BaseServiceEvent.RequestWithActivity { activity ->
                    activity.startActivityForResult(event.intent, event.requestCode)
                })
            }
            is BaseServiceEvent.RequestPermissions -> {
                postEvent(BaseServiceEvent.RequestWithActivity { activity ->
                    ActivityCompat.requestPermissions(activity, event.permissions, event.requestCode)
                })
            }
        }
    }

    private fun handleRouteEvent(event: RouteEvent, dialog: SendToSettingsDialog) {
        when(event) {
            is BaseRouteEvent.ShowPermissionDeniedForeverDialog -> {
                // The dialog is also shown through an activity request, and the captured event
                // lets both click handlers report its request code.
                postEvent(BaseServiceEvent.RequestWithActivity { activity ->
                    dialog.showSendToSettingsDialog(
                            event.titleId,
                            event.messageId,
                            event.iconRes,
                            {
                                onPositiveSettingsClick(event)
                            },
                            {
                                onNegativeSettingsClick(event)
                            }
                    )
                })
            }
        }
    }

    private fun onPositiveSettingsClick(event: BaseRouteEvent.ShowPermissionDeniedForeverDialog) {
        // The event's own callback runs before the UI click event is posted, so UI observers see
        // the click after the callback has taken effect.
        event.onPositiveClick.invoke()
        postEvent(BaseUiEvent.SendToSettingsDialogPositiveClick(event.requestCode))
    }

    private fun onNegativeSettingsClick(event: BaseRouteEvent.ShowPermissionDeniedForeverDialog) {
        event.onNegativeClick.invoke()
        postEvent(BaseUiEvent.SendToSettingsDialogNegativeClick(event.requestCode))
    }
}

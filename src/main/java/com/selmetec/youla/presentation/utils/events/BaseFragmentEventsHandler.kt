/*
 * Mirrors the activity handler, but routes each request through a Fragment. At construction it
 * subscribes to the service and route streams and stores both subscriptions in the disposable
 * delegate under the inherited keys. Start-for-result and permission events are re-posted as
 * RequestWithFragment lambdas. A permission-denied-forever route event opens the settings dialog
 * once a fragment is supplied, and each dialog button first runs the event's callback and then
 * posts a UI event tagged with the request code.
 */
package com.selmetec.youla.presentation.utils.events

import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.delegate.SendToSettingsDialog
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseServiceEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent

class BaseFragmentEventsHandler(
        eventsDelegate: EventsDelegate,
        disposableDelegate: DisposableDelegate,
        sendToSettingsDialog: SendToSettingsDialog
) : EventsHandler(eventsDelegate) {

    init {
        // This subscription begins in init and is registered under the service key, so releasing
        // that key stops service handling for this handler.
        disposableDelegate.addDisposable(KEY_DISPOSABLE_SERVICE_EVENTS, getServiceEvents().subscribe {
            handleServiceEvent(it)
        })

        disposableDelegate.addDisposable(KEY_DISPOSABLE_ROUTE_EVENTS, getRouteEvents().subscribe {
            // The route subscription captures sendToSettingsDialog, since the handler does not
            // keep it as a property.
            handleRouteEvent(it, sendToSettingsDialog)
        })
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // Service events other than these two types match no branch and are dropped silently.
        when(event) {
            is BaseServiceEvent.RequestStartActivityForResult -> {
                postEvent(BaseServiceEvent.RequestWithFragment { fragment ->
                    fragment.startActivityForResult(event.intent, event.requestCode)
                })
            }
            is BaseServiceEvent.RequestPermissions -> {
                // Fragment.requestPermissions is used instead of ActivityCompat, so the permission
                // result is delivered to the fragment that runs the lambda.
                postEvent(BaseServiceEvent.RequestWithFragment { fragment ->
                    fragment.requestPermissions(event.permissions, event.requestCode)
                })
            }
        }
    }

    private fun handleRouteEvent(event: RouteEvent, dialog: SendToSettingsDialog) {
        when(event) {
            is BaseRouteEvent.ShowPermissionDeniedForeverDialog -> {
                // The dialog call waits until some receiver invokes the lambda with a fragment;
                // the fragment itself goes unused inside.
                postEvent(BaseServiceEvent.RequestWithFragment { fragment ->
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
        // The callback is invoked first, then the positive click is broadcast with the same
        // request code the dialog was opened for.
        event.onPositiveClick.invoke()
        postEvent(BaseUiEvent.SendToSettingsDialogPositiveClick(event.requestCode))
    }

    private fun onNegativeSettingsClick(event: BaseRouteEvent.ShowPermissionDeniedForeverDialog) {
        event.onNegativeClick.invoke()
        postEvent(BaseUiEvent.SendToSettingsDialogNegativeClick(event.requestCode))
    }
}

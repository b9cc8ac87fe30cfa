/*
 * Turns service and route events into deferred actions that need an Activity, so code without an
 * Activity reference can still start activities for result, request permissions or show the
 * permission-denied-forever dialog. The constructor subscribes to both event streams of the shared
 * EventsDelegate and registers each subscription with the DisposableDelegate under its own key.
 * Each handled event is posted again as a RequestWithActivity whose lambda gets the activity only
 * when that event is consumed. Unmatched event types are ignored.
 */
package com.selmetec.youla.utils.events

import androidx.core.app.ActivityCompat

import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.events.BaseServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.utils.delegates.DialogPermissionDeniedForeverDelegate
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate

class BaseActivityEventsHandler : EventsHandler {

    constructor(
        eventsDelegate: EventsDelegate,
        disposableDelegate: DisposableDelegate
    ) : super(eventsDelegate) {
        // start activity for result and request permissions
        disposableDelegate.addDisposable(
            KEY_DISPOSABLE_SERVICE_EVENTS, getServiceEvents()
                .subscribe { event ->
                    when (event) {
                        is BaseServiceEvent.RequestStartActivityForResult -> {
                            // The intent and request code are captured now, and the result later
                            // reaches the activity's onActivityResult with that code.
                            postEvent(BaseServiceEvent.RequestWithActivity { activity ->
                                activity.startActivityForResult(
                                    event.intent,
                                    event.requestCode
                                )
                            })
                        }
                        is BaseServiceEvent.RequestPermissions -> {
                            postEvent(BaseServiceEvent.RequestWithActivity { activity ->
                                ActivityCompat.requestPermissions(
                                    activity,
                                    event.permissions,
                                    event.requestCode
                                )
                            })
                        }
                    }
                }
        )

        disposableDelegate.addDisposable(
            KEY_DISPOSABLE_ROUTE_EVENTS,
            getRouteEvents().subscribe { event ->
                when(event) {
                    is BaseRouteEvent.ShowPermissionDeniedForeverDialog -> {
                        // The dialog appears only if the activity implements
                        // DialogPermissionDeniedForeverDelegate. Both button callbacks post UI
                        // events carrying the original request code, so listeners can match the
                        // answer to their permission request.
                        postEvent(BaseServiceEvent.RequestWithActivity { activity ->
                            (activity as? DialogPermissionDeniedForeverDelegate)?.showPermissionDeniedForeverDialog(
                                event.titleId,
                                event.messageId,
                                { postEvent(BaseUiEvent.PermissionDeniedForeverDialogPositiveClick(event.requestCode)) },
                                { postEvent(BaseUiEvent.PermissionDeniedForeverDialogNegativeClick(event.requestCode)) }
                            )
                        })
                    }
                }
            }
        )
    }
}

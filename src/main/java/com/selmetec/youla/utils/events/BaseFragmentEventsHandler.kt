/*
 * Fragment counterpart of the activity handler. Service and route events are posted again as
 * RequestWithFragment actions, so starting an activity for result, requesting permissions and
 * showing the permission-denied-forever dialog all run against a fragment supplied later. Both
 * subscriptions are registered with the DisposableDelegate under keys inherited from
 * EventsHandler.
 */
package com.selmetec.youla.utils.events

import com.selmetec.youla.core.R
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.events.BaseServiceEvent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.utils.delegates.DialogPermissionDeniedForeverDelegate
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.utils.isStoragePermission

class BaseFragmentEventsHandler : EventsHandler {

    constructor(
        eventsDelegate: EventsDelegate,
        disposableDelegate: DisposableDelegate
    ) : super(eventsDelegate) {

        disposableDelegate.addDisposable(
            KEY_DISPOSABLE_SERVICE_EVENTS, this
                .getServiceEvents()
                .subscribe { event ->
                    when (event) {
                        is BaseServiceEvent.RequestStartActivityForResult -> {
                            // Starting through the fragment rather than its activity delivers the
                            // result to the fragment's own onActivityResult.
                            postEvent(BaseServiceEvent.RequestWithFragment { fragment ->
                                fragment.startActivityForResult(event.intent, event.requestCode)
                            })
                        }
                        is BaseServiceEvent.RequestPermissions -> {
                            // The outcome arrives in the fragment's onRequestPermissionsResult
                            // with the same request code.
                            postEvent(BaseServiceEvent.RequestWithFragment { fragment ->
                                fragment.requestPermissions(event.permissions, event.requestCode)
                            })
                        }
                    }
                })

        disposableDelegate.addDisposable(
            KEY_DISPOSABLE_ROUTE_EVENTS,
            this.getRouteEvents().subscribe { event ->
                when(event) {
                    is BaseRouteEvent.ShowPermissionDeniedForeverDialog -> {
                        // Unlike the activity version, this handler picks the dialog texts from
                        // the request code. A code that passes isStoragePermission gets the
                        // storage strings, and any other code gets the camera strings. The event's
                        // own title and message ids are ignored. The dialog appears only when the
                        // fragment's activity implements DialogPermissionDeniedForeverDelegate,
                        // and a detached fragment has a null activity, so nothing is shown.
                        postEvent(BaseServiceEvent.RequestWithFragment { fragment ->
                            (fragment.activity as? DialogPermissionDeniedForeverDelegate)?.showPermissionDeniedForeverDialog(
                                if (event.requestCode.isStoragePermission) R.string.storage_permission_is_denied
                                else R.string.camera_permission_is_denied,
                                if (event.requestCode.isStoragePermission) R.string.storage_permission_deny_forever
                                else R.string.camera_permission_deny_forever,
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

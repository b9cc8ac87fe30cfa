/*
 * Requests the presentation layer hands to its Android host: starting an activity for a result,
 * asking for permissions, or running a lambda against the host Activity or Fragment.
 */
package com.selmetec.youla.presentation.events

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

open class BaseServiceEvent : ServiceEvent {
    class Empty : BaseServiceEvent()

    class RequestStartActivityForResult(val intent: Intent, val requestCode: Int) :
        BaseServiceEvent()

    class RequestPermissions(val permissions: Array<String>, val requestCode: Int) :
        BaseServiceEvent()

    class RequestWithActivity(val request: (Activity) -> Unit) : BaseServiceEvent()

    class RequestWithFragment(val request: (Fragment) -> Unit) : BaseServiceEvent()
}

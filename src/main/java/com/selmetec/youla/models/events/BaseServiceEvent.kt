/*
 * Service events as subclasses of one open base: some carry a lambda to run against an Activity or
 * Fragment, others an intent or a permission list, each with a request code.
 */
package com.selmetec.youla.models.events

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selmetec.youla.models.ServiceEvent

open class BaseServiceEvent : ServiceEvent {

    class Empty : BaseServiceEvent()

    class RequestWithActivity(val request: (activity: Activity) -> Unit) : BaseServiceEvent()

    class RequestStartActivityForResult(val intent: Intent, val requestCode: Int) : BaseServiceEvent()

    class RequestWithFragment(val request: (fragment: Fragment) -> Unit) : BaseServiceEvent()

    class RequestPermissions(val permissions: Array<String>, val requestCode: Int) : BaseServiceEvent()

}

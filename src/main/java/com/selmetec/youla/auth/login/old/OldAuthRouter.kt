/*
 * Routes RouteEvent values as an Rx Consumer, and also accepts an activity to attach and URLs to
 * open.
 */
package com.selmetec.youla.auth.login.old

import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.presentation.events.RouteEvent
import io.reactivex.functions.Consumer

interface OldAuthRouter : Consumer<RouteEvent> {
    fun attachActivity(activity: FragmentActivity?)
    fun openUrl(url: String)
}

/*
 * Turns route events into navigation on an activity attached from outside. Only
 * BaseRouteEvent.Back acts, by calling onBackPressed, and nothing happens while no activity is
 * attached.
 */
package com.selmetec.youla.auth.login.b2b

import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.RouteEvent
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject

class B2BAuthRouter @Inject constructor() : Consumer<RouteEvent> {

    private var activity: FragmentActivity? = null

    fun attachActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    fun detachActivity() {
        this.activity = null
    }

    override fun accept(event: RouteEvent) {
        if (event is BaseRouteEvent.Back) {
            activity?.onBackPressed()
        }
    }
}

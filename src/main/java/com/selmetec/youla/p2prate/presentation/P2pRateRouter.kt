/*
 * Router contract: receives RouteEvents as an Rx Consumer, after being attached to an activity or
 * dialog, until detach is called.
 */
package com.selmetec.youla.p2prate.presentation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.presentation.events.RouteEvent
import io.reactivex.functions.Consumer

interface P2pRateRouter : Consumer<RouteEvent> {
    fun attachToActivity(activity: FragmentActivity?)
    fun attachToDialog(dialog: DialogFragment?)
    fun detach()
}

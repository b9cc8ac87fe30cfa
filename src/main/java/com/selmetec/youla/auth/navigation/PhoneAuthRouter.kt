/*
 * Router contract that consumes RouteEvent values as an Rx Consumer, takes a FragmentActivity that
 * may be null, and exposes back().
 */
package com.selmetec.youla.auth.navigation

import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.presentation.events.RouteEvent
import io.reactivex.functions.Consumer

const val FRAGMENT_TAG = "PhoneConfirmation"

interface PhoneAuthRouter : Consumer<RouteEvent> {

    fun attachActivity(activity: FragmentActivity?)
    fun back()
}

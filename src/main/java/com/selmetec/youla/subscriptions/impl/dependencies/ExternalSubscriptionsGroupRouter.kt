/*
 * Single-method callback that handles a route event within an Android Context.
 */
package com.selmetec.youla.subscriptions.impl.dependencies

import android.content.Context

import com.selmetec.youla.presentation.events.RouteEvent

fun interface ExternalSubscriptionsGroupRouter {
    fun accept(event: RouteEvent, context: Context)
}

/*
 * Context helpers: one walks the ContextWrapper chain to find an Activity of the requested type,
 * the other checks Google Play services availability.
 */
package com.vk.auth.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

inline fun <reified T : Activity> Context.toActivitySafe(): T? {
    var context: Context = this

    while (true) {
        if (context is T) {
            return context
        } else if (context is ContextWrapper) {
            context = context.baseContext
        } else {
            // A context that is neither T nor a wrapper ends the walk with null.
            return context as? T
        }
    }
}

/** Whether Google Play services are installed and usable on this device. */
fun Context.isGoogleServicesAvailable(): Boolean =
    com.google.android.gms.common.GoogleApiAvailability.getInstance()
        .isGooglePlayServicesAvailable(this) == com.google.android.gms.common.ConnectionResult.SUCCESS

/*
 * Forwards every received broadcast to its listener and ignores the context and intent, so
 * registration decides which broadcasts arrive.
 */
package com.selmetec.youla.features.own_profile.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class GpsBroadcastReceiver(private val listener: GpsProviderListener) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        listener.onGpsUpdate()
    }
}

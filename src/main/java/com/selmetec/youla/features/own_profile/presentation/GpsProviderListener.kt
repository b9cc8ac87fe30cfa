/*
 * Callback with no arguments that GpsBroadcastReceiver calls on each broadcast.
 */
package com.selmetec.youla.features.own_profile.presentation

interface GpsProviderListener {
    fun onGpsUpdate()
}

package com.vk.core.extensions

import android.content.BroadcastReceiver
import android.content.Context

/** Unregisters [receiver], ignoring that it was not registered (or already unregistered). */
fun Context.unregisterReceiverSafe(receiver: BroadcastReceiver?) {
    receiver ?: return
    try {
        unregisterReceiver(receiver)
    } catch (e: IllegalArgumentException) {
        // not registered
    }
}

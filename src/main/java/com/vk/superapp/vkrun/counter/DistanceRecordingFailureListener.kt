/*
 * Receives failures of the distance-recording subscription and ignores them; onFailure is empty.
 */
package com.vk.superapp.vkrun.counter

import com.google.android.gms.tasks.OnFailureListener

internal object DistanceRecordingFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {

    }
}

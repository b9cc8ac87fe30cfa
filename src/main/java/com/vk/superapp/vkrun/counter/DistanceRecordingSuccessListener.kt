/*
 * Receives success of the distance-recording subscription and ignores it; onSuccess is empty.
 */
package com.vk.superapp.vkrun.counter

import com.google.android.gms.tasks.OnSuccessListener

internal object DistanceRecordingSuccessListener : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {

    }
}

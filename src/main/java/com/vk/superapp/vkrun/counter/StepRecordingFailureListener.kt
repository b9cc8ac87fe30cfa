/*
 * Receives failures of the step-recording subscription and ignores them; onFailure is empty.
 */
package com.vk.superapp.vkrun.counter

import com.google.android.gms.tasks.OnFailureListener

internal object StepRecordingFailureListener : OnFailureListener {
    override fun onFailure(exception: Exception) {

    }
}

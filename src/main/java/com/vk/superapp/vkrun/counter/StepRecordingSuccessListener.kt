/*
 * Receives success of the step-recording subscription and ignores it; onSuccess is empty.
 */
package com.vk.superapp.vkrun.counter

import com.google.android.gms.tasks.OnSuccessListener

internal object StepRecordingSuccessListener : OnSuccessListener<Void> {
    override fun onSuccess(result: Void?) {

    }
}

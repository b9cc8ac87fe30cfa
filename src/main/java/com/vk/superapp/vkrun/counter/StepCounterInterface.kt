/*
 * Declares the step-counting contract: starting recording, syncing steps for a reason within an
 * optional time window, managing observers of read steps, and availability checks. Time bounds and
 * both callbacks default to null, so callers may pass only the context and reason.
 */
package com.vk.superapp.vkrun.counter

import android.content.Context
import android.content.Intent
import com.vk.superapp.vkrun.StepsReadObserver
import com.vk.superapp.vkrun.SyncStepsReason

interface StepCounterInterface {

    fun startRecording(context: Context)

    fun updateSteps(
        context: Context,
        syncStepsReason: SyncStepsReason,
        startTime: Long? = null,
        endTime: Long? = null,
        errorCallback: ((Intent, Exception) -> Unit)? = null,
        stepsSuccessfullySentCallback: ((String, String) -> Unit)? = null
    )

    fun addObserver(observer: StepsReadObserver)

    fun hasObserver(observer: StepsReadObserver): Boolean

    fun removeObserver(observer: StepsReadObserver)

    fun isVkRunAvailable(context: Context?): Boolean

    fun isGoogleServicesAvailable(context: Context): Boolean
}

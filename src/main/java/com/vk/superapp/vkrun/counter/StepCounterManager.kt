/*
 * Exposes one entry point for step counting that passes every call unchanged to a single delegate
 * implementation. The delegate is fixed when the object is first initialized, so later changes to
 * the feature flag have no effect within the same process.
 */
package com.vk.superapp.vkrun.counter

import android.content.Context
import android.content.Intent
import com.vk.superapp.bridges.superappBrowserFeatures
import com.vk.superapp.vkrun.StepsReadObserver
import com.vk.superapp.vkrun.SyncStepsReason

object StepCounterManager: StepCounterInterface {

    /**
     * Read once at initialization; a missing features bridge or feature counts as disabled.
     */
    private val isMonthlyStepsSyncEnabled: Boolean =
        superappBrowserFeatures?.monthlyStepsSync?.isFeatureAvailable() == true

    /**
     * StepCounterHelper when monthly sync is on, OldStepCounterHelper otherwise; every override
     * below goes to this one choice, so observers added through this object go to that delegate.
     */
    private val delegate: StepCounterInterface =
        if (isMonthlyStepsSyncEnabled) {
            StepCounterHelper
        } else {
            OldStepCounterHelper
        }

    override fun startRecording(context: Context) {
        delegate.startRecording(context)
    }

    override fun updateSteps(
        context: Context,
        syncStepsReason: SyncStepsReason,
        startTime: Long?,
        endTime: Long?,
        errorCallback: ((Intent, Exception) -> Unit)?,
        stepsSuccessfullySentCallback: ((String, String) -> Unit)?
    ) {
        delegate.updateSteps(context, syncStepsReason, startTime, endTime, errorCallback, stepsSuccessfullySentCallback)
    }

    override fun addObserver(observer: StepsReadObserver) {
        delegate.addObserver(observer)
    }

    override fun hasObserver(observer: StepsReadObserver): Boolean {
        return delegate.hasObserver(observer)
    }

    override fun removeObserver(observer: StepsReadObserver) {
        delegate.removeObserver(observer)
    }

    override fun isVkRunAvailable(context: Context?): Boolean {
        return delegate.isVkRunAvailable(context)
    }

    override fun isGoogleServicesAvailable(context: Context): Boolean {
        return delegate.isGoogleServicesAvailable(context)
    }

    const val PREF_NAME_FOR_GOOGLE_ACCOUNT = "com.google.android.gms.signin"

}

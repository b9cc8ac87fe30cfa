/*
 * Callback interface for step data updates; both methods have empty default bodies, so
 * implementers override only what they need.
 */
package com.vk.superapp.vksteps

import com.vk.external.miniapp.net.vkrun.StepCounterInfo

public interface StepsReadObserver {
    public fun onLocalStepsUpdated(
        stepsInfoList: List<StepCounterInfo>,
        canSendManualData: Boolean
    ) {
    }

    public fun onServerStepsUpdated(stepsInfoList: List<StepCounterInfo>) {
    }
}

/*
 * Has no-op defaults, so an implementer overrides only the local or server update it needs.
 */
package com.vk.superapp.vkrun

import com.vk.superapp.api.dto.vkrun.StepCounterInfo

interface StepsReadObserver {

    fun onLocalStepsUpdated(stepsInfoList: List<StepCounterInfo>) {}

    fun onServerStepsUpdated(stepsInfoList: List<StepCounterInfo>) {}
}

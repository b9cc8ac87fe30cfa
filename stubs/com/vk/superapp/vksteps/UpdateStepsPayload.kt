// Stand-in for the VK SuperApp SDK's com.vk.superapp.vksteps.UpdateStepsPayload (the maker's own SDK): what VkStepsManager.updateSteps
// receives. No caller builds one; it carries the values of the tree's one steps update (StepCounterInterface.updateSteps).
package com.vk.superapp.vksteps

import android.content.Context
import com.vk.superapp.vkrun.SyncStepsReason

class UpdateStepsPayload(
    val context: Context,
    val syncStepsReason: SyncStepsReason,
    val startTime: Long? = null,
    val endTime: Long? = null,
)

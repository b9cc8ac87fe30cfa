/*
 * Carries a sync reason and whether to refresh the workouts cache; refreshing defaults to false.
 */
package com.vk.superapp.vkworkout

import com.vk.superapp.vkworkout.types.SyncWorkoutReason

data class SyncWorkoutData(
    val syncWorkoutReason: SyncWorkoutReason,
    val needUpdateWorkoutsCache: Boolean = false
)

// Stand-in for the maker's SuperApp SDK workout model (com.vk.superapp.api.dto.vkworkout.WorkoutData), from its callers:
// one recorded workout (no fitness service is reached here, so none is ever read).
package com.vk.superapp.api.dto.vkworkout

data class WorkoutData(
    val id: String,
    val title: String?,
    /** End of the workout in milliseconds, null while it runs. */
    val endTime: Long?,
    val details: Details,
) {
    data class Details(val calories: Int)
}

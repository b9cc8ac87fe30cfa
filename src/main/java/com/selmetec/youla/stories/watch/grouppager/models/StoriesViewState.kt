package com.selmetec.youla.stories.watch.grouppager.models



/**
 * State of the groups pager: data holds the group ids in pager order, selectedPosition the shown
 * group. appearWithTransitionPos is the page that appears with the opening transition, -2 once the
 * pager appears (or has appeared) without it.
 */
data class StoriesViewState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val data: List<String>? = null,
    val selectedPosition: Int = 0,
    val appearWithTransitionPos: Int = POSITION_NOT_SET
) {
    val error: String?
        get() = errorMessage
}

const val POSITION_NOT_SET = -1
const val POSITION_NOT_EXIST = -2

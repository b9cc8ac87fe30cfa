/*
 * Immutable progress snapshot; every field has a default, so ProgressInfo() starts at zero with
 * all flags off.
 */
package com.selmetec.youla.models

data class ProgressInfo(
    val progress: Int = 0,
    val isError: Boolean = false,
    val isInProgress: Boolean = false,
    val isProgressStart: Boolean = false,
    val isProgressComplete: Boolean = false
)

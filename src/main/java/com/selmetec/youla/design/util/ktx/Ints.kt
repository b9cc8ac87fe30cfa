/*
 * Maps an integer attribute to a corner; 1 to 3 pick specific corners, and anything else falls
 * back to TOP_START.
 */
package com.selmetec.youla.design.util.ktx

import com.selmetec.youla.design.util.CornerPosition

internal fun Int.toCornerPosition(): CornerPosition =
    when (this) {
        1 -> CornerPosition.TOP_END
        2 -> CornerPosition.BOTTOM_START
        3 -> CornerPosition.BOTTOM_END
        else -> CornerPosition.TOP_START
    }

/*
 * Converts progress out of a maximum into a whole number of filled segments, capped at the segment
 * limit.
 */
package com.selmetec.youla.activeseller.progress

import androidx.annotation.IntRange

/**
 * Example: progress 3 of 10 with 5 segments gives 3 / (10 / 5.0) = 1.5, truncated to 1. A zero
 * maximum gives 0 rather than dividing by zero.
 */
fun calculateSegmentsCountByProgress(
    progress: Int,
    maxProgress: Int,
    @IntRange(from = 1) maxSegments: Int = MAX_PROGRESS_SEGMENTS
) = if (maxProgress == 0) 0 else minOf(
    (progress / (maxProgress.toDouble() / maxSegments)).toInt(),
    maxSegments
)

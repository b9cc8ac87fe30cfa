/*
 * Diff payload holding the previous progress, sent when only the progress changed.
 */
package com.selmetec.youla.design.component.image_field.adapter

import com.selmetec.youla.design.component.circular_progress.ProgressInfo

data class ImageFieldProgressPayload(
    val oldProgress: ProgressInfo?
)

/*
 * Payload holding the previous and current progress, both nullable; id defaults to 318.
 */
package com.selmetec.youla.presentation.adapters.gallery

import com.selmetec.youla.design.legacy.imageuploadprogress.ProgressInfo
import com.selmetec.youla.presentation.adapters.Payload

data class Progress(
    val oldProgress: ProgressInfo?,
    val newProgress: ProgressInfo?,
    override val id: Int = 318
) : Payload

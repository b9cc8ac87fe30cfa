/*
 * Pairs an old and a new ProgressInfo, either of which may be null, in a Payload whose id defaults
 * to 318.
 */
package com.selmetec.youla.core_item.payload

import com.selmetec.youla.models.Payload
import com.selmetec.youla.models.ProgressInfo

data class Progress(
    val oldProgress: ProgressInfo?,
    val newProgress: ProgressInfo?,
    override val id: Int = 318
) : Payload

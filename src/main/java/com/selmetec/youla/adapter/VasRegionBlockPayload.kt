/*
 * Change payload for a plans block, with its item and DiffResult. Its id defaults to 319.
 */
package com.selmetec.youla.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.models.Payload
import com.selmetec.youla.models.presentation.VasPlansBlockItem

data class VasRegionBlockPayload(
    val item: VasPlansBlockItem,
    val diff: DiffUtil.DiffResult,
    override val id: Int = 319,
) : Payload

/*
 * Carries an updated VasPlansBlockItem together with its computed DiffUtil result, identified by a
 * default payload id.
 */
package com.selmetec.youla.presentation.adapters

import androidx.recyclerview.widget.DiffUtil

import com.selmetec.youla.models.Payload
import com.selmetec.youla.models.presentation.VasPlansBlockItem

data class VasRegionBlockPayload(
        val item: VasPlansBlockItem,
        val diff: DiffUtil.DiffResult,
        override val id: Int = 319
) : Payload

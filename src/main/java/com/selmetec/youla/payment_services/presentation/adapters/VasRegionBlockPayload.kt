/*
 * Carries an updated VasPlansBlockItem together with its precomputed DiffUtil result as a Payload;
 * id defaults to 319.
 */
package com.selmetec.youla.payment_services.presentation.adapters

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.payment_services.models.presentation.VasPlansBlockItem
import com.selmetec.youla.presentation.adapters.Payload

data class VasRegionBlockPayload(
    val item: VasPlansBlockItem,
    val diff: DiffUtil.DiffResult,
    override val id: Int = 319
) : Payload

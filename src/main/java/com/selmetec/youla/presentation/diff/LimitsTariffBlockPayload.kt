package com.selmetec.youla.presentation.diff

import com.selmetec.youla.models.LimitsTariffBlockItem
import com.selmetec.youla.presentation.adapters.Payload

/**
 * Partial update of a LimitsTariffBlockItem row: only its selection changes.
 */
data class LimitsTariffBlockPayload(
    val item: LimitsTariffBlockItem,
    override val id: Int = 4
) : Payload

package com.selmetec.youla.presentation.diff

import com.selmetec.youla.models.LimitsTariffItem
import com.selmetec.youla.presentation.adapters.Payload

/**
 * Partial update of a LimitsTariffItem row: only its selection changes.
 */
data class LimitsTariffPayload(
    val item: LimitsTariffItem,
    override val id: Int = 3
) : Payload

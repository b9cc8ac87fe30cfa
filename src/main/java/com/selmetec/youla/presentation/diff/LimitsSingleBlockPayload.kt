package com.selmetec.youla.presentation.diff

import com.selmetec.youla.models.LimitsSingleBlockItem
import com.selmetec.youla.presentation.adapters.Payload

/**
 * Partial update of a LimitsSingleBlockItem row: only its selection changes.
 */
data class LimitsSingleBlockPayload(
    val item: LimitsSingleBlockItem,
    override val id: Int = 5
) : Payload

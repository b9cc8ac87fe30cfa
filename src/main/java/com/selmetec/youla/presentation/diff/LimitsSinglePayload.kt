package com.selmetec.youla.presentation.diff

import com.selmetec.youla.models.LimitsSingleItem
import com.selmetec.youla.presentation.adapters.Payload

/**
 * Partial update of a LimitsSingleItem row: only its selection changes.
 */
data class LimitsSinglePayload(
    val item: LimitsSingleItem,
    override val id: Int = 1
) : Payload

package com.selmetec.youla.presentation.diff

import com.selmetec.youla.models.LimitsTariffBundleItem
import com.selmetec.youla.presentation.adapters.Payload

/**
 * Partial update of a LimitsTariffBundleItem row: only its selection changes.
 */
data class LimitsTariffBundlePayload(
    val item: LimitsTariffBundleItem,
    override val id: Int = 6
) : Payload

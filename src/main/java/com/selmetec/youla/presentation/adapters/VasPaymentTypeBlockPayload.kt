/*
 * Change payload for a payment-type block, pairing the new block with the precomputed DiffResult
 * of its inner card list.
 */
package com.selmetec.youla.presentation.adapters

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.models.Payload
import com.selmetec.youla.models.presentation.VasPaymentTypeBlockItem

data class VasPaymentTypeBlockPayload(
        val item: VasPaymentTypeBlockItem,
        val diff: DiffUtil.DiffResult,
        override val id: Int = 322
) : Payload

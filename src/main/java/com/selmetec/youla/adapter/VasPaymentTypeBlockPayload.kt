/*
 * Change payload for a payment type block. It carries the new item and a precomputed DiffResult,
 * and its id defaults to 322.
 */
package com.selmetec.youla.adapter

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.models.Payload
import com.selmetec.youla.models.presentation.VasPaymentTypeBlockItem

data class VasPaymentTypeBlockPayload(
    val item: VasPaymentTypeBlockItem,
    val diff: DiffUtil.DiffResult,
    override val id: Int = 322,
) : Payload

/*
 * Carries an updated expanded payment-types block with a precomputed DiffUtil result for patching
 * its nested rows; id defaults to 323.
 */
package com.selmetec.youla.payment_services.presentation.adapters

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.payment_services.models.presentation.VasPaymentTypesExpandedBlockItem
import com.selmetec.youla.presentation.adapters.Payload

data class VasPaymentTypesExpandedBlockPayload(
    val item: VasPaymentTypesExpandedBlockItem,
    val diff: DiffUtil.DiffResult,
    override val id: Int = 323
) : Payload

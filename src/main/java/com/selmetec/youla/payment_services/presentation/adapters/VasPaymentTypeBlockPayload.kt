/*
 * Pairs the new payment type block with the nested diff of its list; id defaults to
 * PAYLOAD_VAS_PAYMENTS (322).
 */
package com.selmetec.youla.payment_services.presentation.adapters

import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.payment_services.models.presentation.VasPaymentTypeBlockItem
import com.selmetec.youla.presentation.adapters.Payload

data class VasPaymentTypeBlockPayload(val item: VasPaymentTypeBlockItem, val diff: DiffUtil.DiffResult, override val id: Int = PAYLOAD_VAS_PAYMENTS) : Payload

/*
 * Change payload for one payment card, carrying the new card item to rebind.
 */
package com.selmetec.youla.presentation.adapters

import com.selmetec.youla.models.Payload
import com.selmetec.youla.models.presentation.VasPaymentCardItem

data class VasPaymentTypeItemPayload(
        val item: VasPaymentCardItem,
        override val id: Int = 321
) : Payload

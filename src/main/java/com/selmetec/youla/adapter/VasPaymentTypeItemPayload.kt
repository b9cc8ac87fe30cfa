/*
 * Change payload for one payment card. Its id defaults to 321.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.models.Payload
import com.selmetec.youla.models.presentation.VasPaymentCardItem

data class VasPaymentTypeItemPayload(
    val item: VasPaymentCardItem,
    override val id: Int = 321,
) : Payload

/*
 * Wraps one VasPlanItem as a Payload whose id defaults to 320.
 */
package com.selmetec.youla.payment_services.presentation.adapters

import com.selmetec.youla.payment_services.models.presentation.VasPlanItem
import com.selmetec.youla.presentation.adapters.Payload

data class VasRegionItemPayload(
    val item : VasPlanItem,
    override val id : Int = 320
) : Payload

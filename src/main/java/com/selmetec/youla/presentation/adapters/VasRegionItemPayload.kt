/*
 * Carries an updated VasPlanItem as a payload, identified by its own default id.
 */
package com.selmetec.youla.presentation.adapters

import com.selmetec.youla.models.Payload
import com.selmetec.youla.models.presentation.VasPlanItem

data class VasRegionItemPayload(
        val item: VasPlanItem,
        override val id: Int = 320
) : Payload

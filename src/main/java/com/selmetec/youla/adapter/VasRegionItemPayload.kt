/*
 * Change payload for one plan item. Its id defaults to 320.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.models.Payload
import com.selmetec.youla.models.presentation.VasPlanItem

data class VasRegionItemPayload(
    val item: VasPlanItem,
    override val id: Int = 320,
) : Payload

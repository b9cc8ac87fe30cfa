/*
 * Wraps one VasPromotionItem as a list Payload whose id defaults to 317.
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.models.presentation.VasPromotionItem
import com.selmetec.youla.presentation.adapters.Payload

data class VasPromotion(
    val item: VasPromotionItem,
    override val id: Int = 317
) : Payload

/*
 * Pairs a checkout response status with a card id string and inherits the isSuccess check from
 * Statused.
 */
package com.vk.superapp.api.dto.checkout.domain

import com.vk.superapp.api.dto.checkout.response.VkCheckoutResponse.VkCheckoutResponseStatus

data class CardIdStatused(
    override val status: VkCheckoutResponseStatus,
    val cardId: String
) : Statused(status)

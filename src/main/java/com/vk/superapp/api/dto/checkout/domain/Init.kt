/*
 * Bundles a checkout response status with a list of card pay methods, a single wallet pay method
 * and a title string. The isSuccess check comes from Statused.
 */
package com.vk.superapp.api.dto.checkout.domain

import com.vk.superapp.api.dto.checkout.model.VkInitPayMethod
import com.vk.superapp.api.dto.checkout.response.VkCheckoutResponse.VkCheckoutResponseStatus

data class Init(
    override val status: VkCheckoutResponseStatus,
    val initPayMethods: List<VkInitPayMethod.Card>,
    val wallet: VkInitPayMethod.VkPayMethod,
    val title: String
) : Statused(status)

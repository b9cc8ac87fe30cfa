/*
 * Carries a checkout token and its creation time together with the response status passed up to
 * Statused.
 */
package com.vk.superapp.api.dto.checkout.domain

import com.vk.superapp.api.dto.checkout.response.VkCheckoutResponse.VkCheckoutResponseStatus

data class TokenCreate(
    override val status: VkCheckoutResponseStatus,
    val token: String,
    val creationTime: Long
) : Statused(status)

/*
 * Pairs a checkout response status with a forgot id string and inherits the isSuccess check from
 * Statused.
 */
package com.vk.superapp.api.dto.checkout.domain

import com.vk.superapp.api.dto.checkout.response.VkCheckoutResponse.VkCheckoutResponseStatus

data class PinForgot(
    override val status: VkCheckoutResponseStatus,
    val forgotId: String
) : Statused(status)

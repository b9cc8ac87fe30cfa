/*
 * Pairs a checkout response status with an amount and a bonus amount, both held as plain Int
 * values.
 */
package com.vk.superapp.api.dto.checkout.domain

import com.vk.superapp.api.dto.checkout.response.VkCheckoutResponse.VkCheckoutResponseStatus

data class CalculateAmounts(
  override val status: VkCheckoutResponseStatus,
  val amount: Int,
  val bonusAmount: Int
) : Statused(status)

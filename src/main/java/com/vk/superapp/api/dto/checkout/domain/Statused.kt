/*
 * Base class that the status-carrying checkout classes extend to get an isSuccess check.
 */
package com.vk.superapp.api.dto.checkout.domain

import com.vk.superapp.api.dto.checkout.response.VkCheckoutResponse.VkCheckoutResponseStatus

open class Statused(open val status: VkCheckoutResponseStatus) {
  /**
   * Evaluated on each read, so it follows the status a subclass overrides. Only OK counts as
   * success.
   */
  val isSuccess get() = status == VkCheckoutResponseStatus.OK
}

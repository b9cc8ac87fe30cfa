/*
 * Advantage keys as compile-time string constants, usable wherever a constant expression is
 * required.
 */
package com.selmetec.youla.payment_services.models.domain

object Advantages {
    const val VK_AUTO_PUBLISHING = "vk_auto_publishing"
    const val UNLIMITED_FREE_PUBLISHING = "unlimited_free_publishing"
    const val DISCOUNT = "discount"
    const val PROMOTION_DISCOUNT = "promotion_discount"
}

/*
 * Groups a user id, a PIN, full card data and a phone that defaults to empty.
 */
package com.vk.superapp.vkpay.checkout

import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.checkout.model.VkFullCardData

internal data class DummyUser(
    val vkId: UserId,
    val pin: Int,
    val cardData: VkFullCardData,
    val phone: String = ""
)

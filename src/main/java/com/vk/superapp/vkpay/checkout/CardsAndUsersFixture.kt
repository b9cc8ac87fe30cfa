/*
 * Supplies two fixed users, each with a user id, a PIN and full card data. Each getter builds a
 * new DummyUser on every access, so callers never share or mutate a common instance.
 */
package com.vk.superapp.vkpay.checkout

import com.vk.dto.common.id.toUserId
import com.vk.superapp.api.dto.checkout.model.VkFullCardData

internal object CardsAndUsersFixture {
    val userZero: DummyUser
        get() = DummyUser(
            vkId = 575385311L.toUserId(),
            pin = 1111,
            cardData = VkFullCardData("123", "12/24", "5555555555555599", true)
        )

    /**
     * Only this user sets a phone; userZero keeps DummyUser's empty default.
     */
    val userOne: DummyUser
        get() = DummyUser(
            vkId = 575385312L.toUserId(),
            pin = 1234,
            cardData = VkFullCardData("123", "12/24", "4111111111111111", true),
            phone = "+70000000000"
        )
}

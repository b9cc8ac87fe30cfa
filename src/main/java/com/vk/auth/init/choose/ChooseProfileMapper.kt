/*
 * Converts exchange-login data into the UserItem profiles offered for choosing.
 */
package com.vk.auth.init.choose

import com.vk.superapp.api.dto.auth.UserItem
import com.vk.superapp.api.dto.auth.VkAuthExchangeLoginData

object ChooseProfileMapper {

    fun mapLoginDataToItems(data: VkAuthExchangeLoginData): List<UserItem> {
        val self = listOf(
            UserItem(
                userId = data.userId,
                exchangeToken = data.exchangeToken,
                firstName = data.name,
                avatar = data.avatar,
                notificationsCount = 0,
                profileType = data.profileType
            )
        )
        // The main account always comes first, followed by each additional item in its given
        // order. Example: data with two additional items yields three entries. Every entry gets a
        // notification count of zero.
        return self + data.additionalDataItems.map {
            UserItem(
                userId = it.userId,
                exchangeToken = it.exchangeToken,
                firstName = it.name,
                avatar = it.avatar,
                notificationsCount = 0,
                profileType = it.profileType
            )
        }
    }
}

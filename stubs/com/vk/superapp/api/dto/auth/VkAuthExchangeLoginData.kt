// Stand-in for the maker's SuperApp SDK sign-in exchange data of an account and its extra profiles
// (com.vk.superapp.api.dto.auth.VkAuthExchangeLoginData), from its callers.
package com.vk.superapp.api.dto.auth

import com.vk.api.sdk.auth.AccountProfileType
import com.vk.dto.common.id.UserId

data class VkAuthExchangeLoginData(
    val userId: UserId = UserId.DEFAULT,
    val firstName: String = "",
    val avatarUrl: String? = null,
    val exchangeToken: String = "",
    val profileType: AccountProfileType = AccountProfileType.NORMAL,
    val additionalProfiles: List<AdditionalPersonalityData> = emptyList(),
    val fullName: String = firstName,
) {
    /** The short form: display name, avatar and exchange token only. */
    constructor(name: String, avatar: String?, exchangeToken: String) :
        this(firstName = name, avatarUrl = avatar, exchangeToken = exchangeToken, fullName = name)

    val name: String get() = fullName
    val avatar: String? get() = avatarUrl
    val additionalDataItems: List<AdditionalPersonalityData> get() = additionalProfiles

    /** Another profile of the same person that can be signed in with its own exchange token. */
    data class AdditionalPersonalityData(
        val userId: UserId,
        val firstName: String,
        val avatarUrl: String?,
        val exchangeToken: String,
        val profileType: AccountProfileType,
    ) {
        val name: String get() = firstName
        val avatar: String? get() = avatarUrl
    }

    companion object {
        /** No exchange data; compared by identity. */
        @JvmField
        val INVALID = VkAuthExchangeLoginData(name = "", avatar = null, exchangeToken = "")
    }
}

// Stand-in for the maker's SuperApp SDK account of the account switcher (com.vk.superapp.multiaccount.api.MultiAccountUser), from its callers:
// the account's profile data as the switcher shows it.
package com.vk.superapp.multiaccount.api

import com.vk.dto.common.id.UserId

data class MultiAccountUser(val data: Data) {

    data class Data(
        val userId: UserId,
        val name: String,
        val avatar: String?,
        val phone: String?,
        val email: String?,
    )
}

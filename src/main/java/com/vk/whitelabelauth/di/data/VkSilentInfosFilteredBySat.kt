/*
 * Pairs the silent-auth accounts found for a sat with the addModifyUsers flag.
 */
package com.vk.whitelabelauth.di.data

import com.vk.silentauth.SilentAuthInfo

class VkSilentInfosFilteredBySat(
    val users: List<SilentAuthInfo>,
    val addModifyUsers: Boolean
)

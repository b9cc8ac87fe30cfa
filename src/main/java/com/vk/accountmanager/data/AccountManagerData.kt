package com.vk.accountmanager.data

import com.vk.api.sdk.auth.AccountProfileType
import com.vk.dto.common.id.UserId

/**
 * One account as it is kept in the system AccountManager. The older callers (com.vk.auth.accountmanager)
 * fill username and trustedHash; the multi-account callers fill login, the ordinal, the exchange token and
 * the profile type.
 */
data class AccountManagerData(
    val uid: UserId,
    val username: String = "",
    val login: String = username,
    val accessToken: String,
    val secret: String?,
    val expiresInSec: Int,
    val createdMs: Long,
    val trustedHash: String? = null,
    val accountOrdinal: Int = 0,
    val accountLocalId: Int = accountOrdinal,
    val exchangeToken: String = "",
    val accountProfileType: AccountProfileType = AccountProfileType.NORMAL,
    val masterAccountId: UserId? = null,
) {
    /** Position of the account among the stored ones. */
    val ordinal: Int
        get() = accountLocalId
}

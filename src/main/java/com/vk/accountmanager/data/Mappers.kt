/*
 * Converts stored account records and auth-sync data into the SDK's credential and access-token
 * types, and turns auth-sync data back into account records for syncing. Each list function maps
 * its single-item counterpart element by element.
 */
package com.vk.accountmanager.data

import com.vk.auth.accountmanager.VkAuthSyncManager
import com.vk.api.sdk.VKApiCredentials
import com.vk.api.sdk.auth.UtilityTokens
import com.vk.api.sdk.auth.VKAccessToken

internal fun List<AccountManagerData>.asCredentials() = map { it.asCredentials() }

/**
 * No utility tokens are taken from the record, so every result gets an empty UtilityTokens list.
 */
internal fun AccountManagerData.asCredentials() = VKApiCredentials(
    accessToken = accessToken,
    secret = secret,
    expiresInSec = expiresInSec,
    createdMs = createdMs,
    userId = uid,
    utilityTokens = UtilityTokens(emptyList()),
)

/**
 * Both list overloads of asVKAccessToken erase to the same JVM signature taking a List, so this
 * one needs a distinct JVM name to compile.
 */
@JvmName("toVKAccessTokenAccountManager")
internal fun List<AccountManagerData>.asVKAccessToken() = map { it.asVKAccessToken() }

internal fun AccountManagerData.asVKAccessToken() = VKAccessToken(
    userId = uid,
    accessToken = accessToken,
    secret = secret,
    expiresInSec = expiresInSec,
    createdMs = createdMs,
    utilityTokens = UtilityTokens(emptyList()),
)

internal fun List<VkAuthSyncManager.AuthDataInternal>.asVKAccessToken() = map { it.asVKAccessToken() }

/**
 * Unlike the AccountManagerData mappers, this one copies utility tokens from the credentials
 * instead of emptying them.
 */
internal fun VkAuthSyncManager.AuthDataInternal.asVKAccessToken() = VKAccessToken(
    userId = credentials.userId,
    accessToken = credentials.accessToken,
    secret = credentials.secret,
    expiresInSec = credentials.expiresInSec,
    createdMs = credentials.createdMs,
    utilityTokens = credentials.utilityTokens,
)

/**
 * Mapper from internal [VkAuthSyncManager.AuthDataInternal]
 * to [AccountManagerData] to sync data with [AccountManager]
 */
internal fun VkAuthSyncManager.AuthDataInternal.asAccountManagerData(exchangeToken: String) = AccountManagerData(
    uid = credentials.userId,
    username = username,
    accessToken = credentials.accessToken,
    secret = credentials.secret,
    expiresInSec = credentials.expiresInSec,
    createdMs = credentials.createdMs,
    accountOrdinal = ordinal,
    exchangeToken = exchangeToken,
    accountProfileType = accountProfileType,
    masterAccountId = masterAccountId
)

/**
 * The single exchangeToken goes into every resulting record, so three entries yield three records
 * sharing one token.
 */
internal fun List<VkAuthSyncManager.AuthDataInternal>.asAccountManagerData(exchangeToken: String) = map {
    it.asAccountManagerData(exchangeToken)
}
